/*
 * Describes one cell template: its id, module type, name, layout, a second vcLayout, height and
 * element adapter class. Fluent setters return the entry so builders can chain them.
 * getCalculatedHeight turns the stored height into a value usable as a layout height.
 */
package com.mivivik.library.Core.templates;

import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Utility.Screen;

public class TemplateEntry {
    /**
     * Height markers; any other stored value is taken as pixels.
     */
    public static final int WRAP_CONTENT = 0;
    public static final int MATCH_PARENT = -1;

    String name;
    int id;
    int layout;
    /**
     * Stays -1 when vcLayout is never called.
     */
    int vcLayout = -1;
    int height;
    ModuleType moduleType;

    Class<? extends BaseElementAdapter> elementAdapterClass;

    @Override
    public String toString() {
        // Produces "id. type:name", the form TemplateBank uses in its log line and its
        // duplicate-id error.
        return id + ". " + moduleType + ":" + name;
    }

    public int getId() {
        return id;
    }

    public TemplateEntry id(int id) {
        this.id = id;
        return this;
    }

    public int getLayout() {
        return layout;
    }

    public TemplateEntry layout(int layout) {
        this.layout = layout;
        return this;
    }

    public int getVCLayout() {
        return vcLayout;
    }

    public TemplateEntry vcLayout(int vcLayout) {
        this.vcLayout = vcLayout;
        return this;
    }

    public String getName() {
        return name;
    }

    public TemplateEntry name(String name) {
        this.name = name;
        return this;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    /**
     * Protected, so only this package and subclasses set the module type, as TemplateBank and
     * TemplateRegisterHelper do.
     */
    protected TemplateEntry type(ModuleType type) {
        this.moduleType = type;
        return this;
    }

    public Class<? extends BaseElementAdapter> getElementAdapterClass() {
        return elementAdapterClass;
    }

    public TemplateEntry adapter(Class<? extends BaseElementAdapter> elementAdapterClass) {
        this.elementAdapterClass = elementAdapterClass;
        return this;
    }

    public static TemplateEntry build() {
        return new TemplateEntry();
    }

    /**
     * Throws NullPointerException for a null argument; an entry with no name never matches.
     */
    public boolean is(String nameToCheck) {
        return nameToCheck.equals(this.name);
    }

    /**
     * @return Height of the cell in pixels or {@link #MATCH_PARENT} or {@link #WRAP_CONTENT}
     */
    public int getHeight() {
        return height;
    }

    /**
     * MATCH_PARENT becomes the current page's expected content size or, without a page, the screen
     * height less 133dp; WRAP_CONTENT becomes ViewGroup's WRAP_CONTENT (-2); other values are
     * returned as stored pixels.
     */
    public int getCalculatedHeight() {
        int height = this.getHeight();
        if (height == TemplateEntry.MATCH_PARENT) {
            if (Page.hasPage()) {
                return Page.page().getExpectedContentSize();
            } else {
                return Screen.getScreenSize().y - Screen.dpToPx(133f);
            }
        } else if (height == TemplateEntry.WRAP_CONTENT) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            return this.getHeight();
        }
    }

    public TemplateEntry height(int viewHeight) {
        this.height = viewHeight;
        return this;
    }
}

/*
 * Builds and registers template entries for one module type through a fluent chain. onModule fixes
 * the type, and the with- and templateLayout setters store defaults. Each register overload takes
 * what it lacks from those defaults, and registerInternal then converts the height, maps small ids
 * onto the module's range and hands the entry to TemplateBank. A setter affects only registrations
 * made after it, since each call reads the fields at that moment. Errors from TemplateBank, such
 * as a duplicate id, propagate out of the chain.
 */
package com.mivivik.library.Core.templates;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Utility.Screen;
import com.inverce.mod.core.Log;

@SuppressWarnings("unused")
public class TemplateRegisterHelper {
    ModuleType moduleType;
    /**
     * templateLayout and vcLayout start at 0, so entries registered before their setters are
     * called get layout 0 and vcLayout 0 rather than TemplateEntry's -1.
     */
    int templateLayout;
    int vcLayout;
    private Class<? extends BaseElementAdapter> adapterBaseClass = null;
    /**
     * 0 equals TemplateEntry.WRAP_CONTENT, so entries without a height wrap content by default.
     */
    private int baseHeight = 0;

    private TemplateRegisterHelper(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * The log suggests a first id based on the JSON type; for example, JSON type 2 gives 1101. It
     * is printed only for types that have an info class.
     */
    public static TemplateRegisterHelper onModule(ModuleType moduleType) {
        if (moduleType.getInfoClass() != null) {
            Log.w("TemplateBank",
                "Registering templates for module %s - %s (%d). Template should start with id: %d",
                moduleType.name(), moduleType.getInfoClass().getSimpleName(), moduleType.getJsonType(), moduleType.getJsonType() * 100 + 900 + 1);
        }
        return new TemplateRegisterHelper(moduleType);
    }


    // Adapter & Templates
    public TemplateRegisterHelper withAdapter(Class<? extends BaseElementAdapter> adapterClass) {
        this.adapterBaseClass = adapterClass;
        return this;
    }

    public TemplateRegisterHelper templateLayout(int layout) {
        this.templateLayout = layout;
        return this;
    }

    public TemplateRegisterHelper withVcLayout(int layout) {
        this.vcLayout = layout;
        return this;
    }

    public TemplateRegisterHelper withBaseHeightDp(int height) {
        baseHeight = height;
        return this;
    }

    private TemplateRegisterHelper registerInternal(int id, int heightDp, String name, int layout, Class<? extends BaseElementAdapter> adapterClass, int vcLayout) {
        // Only positive heights are converted from dp to pixels; 0 and -1 pass through as the
        // WRAP_CONTENT and MATCH_PARENT markers.
        int height = heightDp > 0 ? Screen.dpToPx(heightDp) : heightDp;
        TemplateBank.register(TemplateEntry.build()
            .id(makeId(id))
            .type(moduleType)
            .name(name)
            .height(height)
            .adapter(adapterClass)
            .layout(layout)
            .vcLayout(vcLayout));
        return this;
    }

    private int makeId(int id) {
        // Ids from 1 to 99 are offsets into the module's range: JSON type 2 and id 5 give 1105.
        // Other ids, including AUTO, go unchanged to TemplateBank.makeId, which turns AUTO into a
        // fresh negative id.
        if (id < 100 && id > 0)
            id = pass1Id(id);

        return TemplateBank.makeId(id);
    }

    private int pass1Id(int id) {
        return moduleType.getJsonType() * 100 + 900 + id;
    }

    public TemplateRegisterHelper checkFirstId(int id) {
        // A mismatch is only logged; the chain continues.
        if (id != pass1Id(1)) {
            Log.e("TemplateRegisterHelper", "Checking first id failed for %s its: %d and should be: %d", String.valueOf(moduleType), id, pass1Id(1));
        }
        return this;
    }

    // with no name
    public TemplateRegisterHelper register(int id) {
        return registerInternal(id, baseHeight, null, templateLayout, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, String name) {
        return registerInternal(id, baseHeight, name, templateLayout, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper registerDp(int id, int heightDp) {
        return registerInternal(id, heightDp, null, templateLayout, adapterBaseClass, vcLayout);
    }

    /**
     * The second int here is a layout resource, while registerDp reads it as a height in dp, and
     * the three-int register reads it as id, height, layout.
     */
    public TemplateRegisterHelper register(int id, int layoutResId) {
        return registerInternal(id, baseHeight, null, layoutResId, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, String name, int layoutResId) {
        return registerInternal(id, baseHeight, name, layoutResId, adapterBaseClass, vcLayout);
    }

    /**
     * Despite the parameter name, layoutResId becomes the vcLayout; the main layout stays
     * templateLayout.
     */
    public TemplateRegisterHelper registerVC(int id, String name, int layoutResId) {
        return registerInternal(id, baseHeight, name, templateLayout, adapterBaseClass, layoutResId);
    }

    public TemplateRegisterHelper registerVC(int id, int vcLayoutResId) {
        return registerInternal(id, baseHeight, null, templateLayout, adapterBaseClass, vcLayoutResId);
    }

    public TemplateRegisterHelper registerVC(int id, String name, int vcLayoutResId, Class<? extends BaseElementAdapter> adapterClass) {
        return registerInternal(id, baseHeight, name, templateLayout, adapterClass, vcLayoutResId);
    }


    public TemplateRegisterHelper register(int id, int layoutResId, Class<? extends BaseElementAdapter> adapterClass) {
        return registerInternal(id, baseHeight, null, layoutResId, adapterClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, String name, int layoutResId, Class<? extends BaseElementAdapter> adapterClass) {
        return registerInternal(id, baseHeight, name, layoutResId, adapterClass, vcLayout);
    }



    // with vcLayouts
    public TemplateRegisterHelper register(int id, int layoutResId, Class<? extends BaseElementAdapter> adapterClass, int vcLayout) {
        return registerInternal(id, baseHeight, null, layoutResId, adapterClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, String name, int layoutResId, Class<? extends BaseElementAdapter> adapterClass, int vcLayout) {
        return registerInternal(id, baseHeight, name, layoutResId, adapterClass, vcLayout);
    }

    /**
     * Same as registerVC with a name, but with an explicit height in place of baseHeight.
     */
    public TemplateRegisterHelper registerVC(int id, int heightDp, String name, int vcLayoutResId) {
        return registerInternal(id, heightDp, name, templateLayout, adapterBaseClass, vcLayoutResId);
    }



    // with Height
    public TemplateRegisterHelper register(int id, int heightDp, int layoutResId) {
        return registerInternal(id, heightDp, null, layoutResId, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, int heightDp, String name, int layoutResId) {
        return registerInternal(id, heightDp, name, layoutResId, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, int heightDp, int layoutResId, Class<? extends BaseElementAdapter> adapterClass) {
        return registerInternal(id, heightDp, null, layoutResId, adapterClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, int heightDp, String name, int layoutResId, Class<? extends BaseElementAdapter> adapterClass) {
        return registerInternal(id, heightDp, name, layoutResId, adapterClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, int heightDp, int layoutResId, Class<? extends BaseElementAdapter> adapterClass, int vcLayout) {
        return registerInternal(id, heightDp, null, layoutResId, adapterClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, int heightDp, String name, int layoutResId, Class<? extends BaseElementAdapter> adapterClass, int vcLayout) {
        return registerInternal(id, heightDp, name, layoutResId, adapterClass, vcLayout);
    }
}

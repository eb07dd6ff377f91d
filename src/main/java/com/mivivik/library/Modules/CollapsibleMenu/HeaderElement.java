/*
 * A menu group: a title plus the child MenuElement list. The list is created with the element and
 * filled by CollapsibleMenuModule, and the adapter reads it directly. setTitle returns this so
 * calls can be chained.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import com.mivivik.library.Core.module.BaseModuleElement;

import java.util.ArrayList;

public class HeaderElement extends BaseModuleElement {

    ArrayList<MenuElement> elements = new ArrayList<>();

    String title;

    public String getTitle() {
        return title;
    }

    public HeaderElement setTitle(String title) {
        this.title = title;
        return this;
    }

    public ArrayList<MenuElement> getElements() {
        return elements;
    }
}

/*
 * One menu item with a title. setTitle returns this, so it can be chained before parse.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import com.mivivik.library.Core.module.BaseModuleElement;

public class MenuElement extends BaseModuleElement {


    String title;

    public String getTitle() {
        return title;
    }

    public MenuElement setTitle(String title) {
        this.title = title;
        return this;
    }
}

/*
 * A tab with a display name that carries its BestsellerCategorySub, so the selected sub-tab can be
 * mapped back to its category.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp.model;

import com.mivivik.library.Modules.TabView.view.DefaultTab;

public class BestsellerSubTabs extends DefaultTab {
    final BestsellerCategorySub tabId;

    public BestsellerSubTabs(String name, BestsellerCategorySub id) {
        super(name);
        tabId = id;
    }

    public BestsellerCategorySub getTabId() {
        return tabId;
    }
}

/*
 * A tab with a display name that also carries the main category it stands for, so a selected tab
 * can be mapped back to BestsellerCategoryMain.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp.model;

import com.mivivik.library.Modules.TabView.view.DefaultTab;

public class BestsellerMainTabs extends DefaultTab {

    final BestsellerCategoryMain tabId;

    public BestsellerMainTabs(String name, BestsellerCategoryMain id) {
        super(name);
        tabId = id;
    }

    public BestsellerCategoryMain getTabId() {
        return tabId;
    }
}

/*
 * Main bestseller tabs, each holding a string resource id for its label. THIRD_TAB has no resource
 * (-1) and gets its top label at runtime through setThirdTabName.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp.model;

import com.mivivik.library.ExtensionsKt;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;

public enum BestsellerCategoryMain {

    YOUR_REGION(R.string.your_region),
    POLAND(R.string.poland),
    THIRD_TAB(-1);

    private int tabName;
    /**
     * Stored on the single enum constant, so a value set once is seen by every user of that
     * constant until it is set again.
     */
    private String thirdTabName;

    BestsellerCategoryMain(int tabName) {
        this.tabName = tabName;
    }

    public void setThirdTabName(String thirdTabName) {
        this.thirdTabName = thirdTabName;
    }

    public String getTop10TabName() {
        try {
            // The stored name is used only when tabName is -1 and the name is non-empty. Otherwise
            // the resource is looked up, and a lookup of -1 throws, so the catch returns an empty
            // string.
            String topTabName = tabName == -1 && thirdTabName != null && !thirdTabName.isEmpty() ? thirdTabName : IM.resources().getString(tabName);
            return ExtensionsKt.capitalizeWords(topTabName);
        } catch (Exception e) {
            Log.ex(e);
            return "";
        }
    }

    public String getTabName() {
        try {
            // Ignores thirdTabName, so for THIRD_TAB the -1 lookup fails and an empty string is
            // returned.
            return IM.resources().getString(tabName).toUpperCase();
        } catch (Exception e) {
            Log.ex(e);
            return "";
        }
    }
}

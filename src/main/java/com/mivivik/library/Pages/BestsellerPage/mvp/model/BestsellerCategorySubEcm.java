/*
 * A second set of four sub-category tabs with the same names as the last four
 * BestsellerCategorySub constants. They use the same label and icon resources but hold one pim
 * name each instead of three.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp.model;

import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public enum BestsellerCategorySubEcm {

    FROZEN_MEAT(R.string.top_frozen_meat, R.drawable.top_frozen_meat, R.drawable.top_frozen_meat_active, "Mięso mrożone"),
    CHEESE(R.string.top_cheese, R.drawable.top_cheese, R.drawable.top_cheese_active, "Sery żółte pakowane"),
    FROZEN_BREAD(R.string.top_frozen_bread, R.drawable.top_frozen_bread, R.drawable.top_frozen_bread_active, "Pieczywo mrożone"),
    PREMADE_SAUCE(R.string.top_premade_souce, R.drawable.top_premade_sauces, R.drawable.top_premade_sauces_active, "Sosy gotowe");

    private int tabName;
    private int img;
    private int activeImg;
    /**
     * The only per-constant text, returned by getPimName.
     */
    private String pimName;

    BestsellerCategorySubEcm(int tabName, int img, int activeImg, String pimName) {
        this.tabName = tabName;
        this.img = img;
        this.activeImg = activeImg;
        this.pimName = pimName;
    }

    public String getTabName() {
        // The resource id is resolved at each call, and a failed lookup is not caught.
        return IM.resources().getString(tabName);
    }

    public int getImg() {
        return img;
    }

    public int getActiveImg() {
        return activeImg;
    }

    public String getPimName() {
        return pimName;
    }
}

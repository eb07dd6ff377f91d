/*
 * Sub-category tabs for bestsellers. Each constant holds a label string resource, an icon and its
 * active icon, up to three pim names, and an isEcm flag. All values are fixed at construction and
 * only read through getters.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp.model;

import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public enum BestsellerCategorySub {

    /**
     * The first four constants have isEcm false and empty pim2Name and pim3Name. The last four
     * have it true and fill pim2Name, and PREMADE_SAUCE leaves pim3Name empty.
     */
    ALCOHOLS(R.string.top_alcohols, R.drawable.top_alkohol, R.drawable.top_alkohol_active, "Alkohole", "", "", false),
    FRESH(R.string.top_fresh, R.drawable.top_swieze, R.drawable.top_swieze_active, "Produkty świeże", "", "", false),
    SWEETS(R.string.top_sweets, R.drawable.top_slodycze, R.drawable.top_slodycze_active, "Słodycze", "", "", false),
    WATER(R.string.top_water, R.drawable.top_napoje, R.drawable.top_napoje_active, "Napoje i woda", "", "", false),
    FROZEN_MEAT(R.string.top_frozen_meat, R.drawable.top_frozen_meat, R.drawable.top_frozen_meat_active, "Mrożonki i produkty schładzane", "Mrożonki", "Mięso", true),
    CHEESE(R.string.top_cheese, R.drawable.top_cheese, R.drawable.top_cheese_active, "Produkty świeże", "Sery", "Sery żółte", true),
    FROZEN_BREAD(R.string.top_frozen_bread, R.drawable.top_frozen_bread, R.drawable.top_frozen_bread_active, "Mrożonki i produkty schładzane", "Mrożonki", "Pieczywo", true),
    PREMADE_SAUCE(R.string.top_premade_souce, R.drawable.top_premade_sauces, R.drawable.top_premade_sauces_active, "Przyprawy i sosy", "Sosy gotowe", "", true);

    /**
     * A resource id that is resolved on each getTabName call, not a text.
     */
    private int tabName;
    private int img;
    private int activeImg;
    private String pim1Name;
    private String pim2Name;
    private String pim3Name;
    /**
     * Per-constant flag returned by isEcm(); it is unrelated to the user-level isEcm check in
     * BestsellersRepository.
     */
    private boolean isEcm;

    BestsellerCategorySub(int tabName, int img, int activeImg, String pim1Name, String pim2Name, String pim3Name, boolean isEcm) {
        this.tabName = tabName;
        this.img = img;
        this.activeImg = activeImg;
        this.pim1Name = pim1Name;
        this.pim2Name = pim2Name;
        this.pim3Name = pim3Name;
        this.isEcm = isEcm;
    }

    /**
     * Unlike BestsellerCategoryMain, there is no try/catch here, so a failed resource lookup
     * reaches the caller.
     */
    public String getTabName() {
        return IM.resources().getString(tabName);
    }

    public int getImg() {
        return img;
    }

    public int getActiveImg() {
        return activeImg;
    }

    public String getPim1Name() {
        return pim1Name;
    }

    public boolean isEcm() {
        return isEcm;
    }

    public String getPim2Name() {
        return pim2Name;
    }

    public String getPim3Name() {
        return pim3Name;
    }
}

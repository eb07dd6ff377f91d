/*
 * Selection state of the bestseller page: the main category, the sub-category and an index.
 * Setters return this so calls can be chained. Fields are package-private so
 * BestsellersPageState$$Parcelable can read and write them directly through the no-argument
 * constructor.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp.model;

import org.parceler.Parcel;

@Parcel
public class BestsellersPageState {
    BestsellerCategoryMain selectedMain;
    BestsellerCategorySub selectedSub;
    /**
     * Defaults to 0, and nothing here checks its range.
     */
    int selectedIndex;

    public BestsellerCategoryMain getSelectedMain() {
        return selectedMain;
    }

    public BestsellersPageState setSelectedMain(BestsellerCategoryMain selectedMain) {
        this.selectedMain = selectedMain;
        return this;
    }

    public BestsellerCategorySub getSelectedSub() {
        return selectedSub;
    }

    public BestsellersPageState setSelectedSub(BestsellerCategorySub selectedSub) {
        this.selectedSub = selectedSub;
        return this;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public BestsellersPageState setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }
}

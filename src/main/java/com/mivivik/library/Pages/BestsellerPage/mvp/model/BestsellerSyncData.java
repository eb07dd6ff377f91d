/*
 * Result handed to the repository's consumer: the rows, the main category they belong to, and a
 * wasUpdate flag. It has no setters.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp.model;

import com.mivivik.library.DataSources.models.stored.Bestseller;

import java.util.List;

public class BestsellerSyncData {
    private List<Bestseller> data;
    private BestsellerCategoryMain category;
    /**
     * BestsellersRepository, as shown, always passes false.
     */
    private boolean wasUpdate;

    public BestsellerSyncData(List<Bestseller> data, BestsellerCategoryMain category, boolean wasUpdate) {
        this.data = data;
        this.category = category;
        this.wasUpdate = wasUpdate;
    }

    public List<Bestseller> getData() {
        return data;
    }

    public boolean wasUpdate() {
        return wasUpdate;
    }

    public BestsellerCategoryMain getCategory() {
        return category;
    }
}

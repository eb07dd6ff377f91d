/*
 * Brand filter over fair sale offers: it lists manufacturer brands from the fair offer view in
 * multi-select mode. The store-backed constructor narrows the options by the store's other filters
 * and copies the store's brand picks, and prepareForEdit uses that constructor to build a fresh
 * editable copy from a store.
 */
package com.mivivik.library.Pages.Filtering.models.fair;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.Pages.Filtering.models.FairOffersFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.BrandFilter;

public class FairOffersBrandFilter extends BrandFilter {

    public FairOffersBrandFilter() {
        // No query callback is passed, so the options are not narrowed by any store.
        super(ViewFairSaleOffer.class, ViewFairSaleOffer_ViewTable.manufacturerBrand, null);
        setMode(FilteringMode.Multi);
    }

    /**
     * Options are queried through the store's filters via applyFiltersRaw, with the brand filter
     * passed as the one being edited. All the store's brand selections carry over.
     */
    public FairOffersBrandFilter(FairOffersFilters filters) {
        super(ViewFairSaleOffer.class, ViewFairSaleOffer_ViewTable.manufacturerBrand,
                from -> filters.applyFiltersRaw(from, filters.getBrand()));

        setMode(FilteringMode.Multi);

        if (filters != null) {
            selectMany(filters.getBrand().getSelected());
        }
    }

    @Override
    public BaseFilter<String> prepareForEdit(FilterStore<?> store) {
        // The store is cast to FairOffersFilters, so a store of any other type throws
        // ClassCastException here.
        return new FairOffersBrandFilter((FairOffersFilters) store);
    }
}

/*
 * Manufacturer-name filter over fair sale offers in multi-select mode, reading names from the fair
 * offer view. The store-backed constructor narrows the options by the store's other filters and
 * copies the store's manufacturer picks. prepareForEdit builds that copy, so each edit works on a
 * new instance rather than on the store's own filter.
 */
package com.mivivik.library.Pages.Filtering.models.fair;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.Pages.Filtering.models.FairOffersFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.ManufacturerFilter;

public class FairOffersManufacturerFilter extends ManufacturerFilter {
    public FairOffersManufacturerFilter() {
        // No query callback is passed, so the options are not narrowed by any store.
        super(ViewFairSaleOffer.class, ViewFairSaleOffer_ViewTable.manufacturerName, null);
        setMode(FilteringMode.Multi);
    }

    /**
     * Options are queried through the store's filters via applyFiltersRaw, with the manufacturer
     * filter passed as the one being edited. All the store's manufacturer selections carry over.
     */
    public FairOffersManufacturerFilter(FairOffersFilters filters) {
        super(ViewFairSaleOffer.class, ViewFairSaleOffer_ViewTable.manufacturerName,
                from -> filters.applyFiltersRaw(from, filters.getManufacturer()));

        setMode(FilteringMode.Multi);

        if (filters != null) {
            selectMany(filters.getManufacturer().getSelected());
        }
    }

    @Override
    public BaseFilter<String> prepareForEdit(FilterStore<?> store) {
        // The store is cast to FairOffersFilters, so a store of any other type throws
        // ClassCastException here.
        return new FairOffersManufacturerFilter((FairOffersFilters) store);
    }

}

/*
 * Manufacturer-name filter over offers in multi-select mode. The store-backed constructor narrows
 * the options by applying the store's filters to the query's where clause, with the manufacturer
 * filter as the one being edited, and copies the store's manufacturer picks. prepareForEdit builds
 * that copy.
 */
package com.mivivik.library.Pages.Filtering.models.offer;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.Pages.Filtering.models.OffersFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.ManufacturerFilter;

public class OffersManufacturerFilter extends ManufacturerFilter {
    public OffersManufacturerFilter() {
        // No callback is passed, so the options are not narrowed by a store.
        super(ViewOffersModel.class, ViewOffersModel_ViewTable.manufacturerName, null);
        setMode(FilteringMode.Multi);
    }

    public OffersManufacturerFilter(OffersFilters filters) {
        super(ViewOffersModel.class, ViewOffersModel_ViewTable.manufacturerName,
                from -> filters.applyFilters(from.where(), filters.getManufacturer()));

        setMode(FilteringMode.Multi);

        if (filters != null) {
            selectMany(filters.getManufacturer().getSelected());
        }
    }

    @Override
    public BaseFilter<String> prepareForEdit(FilterStore<?> store) {
        // Any store that is not OffersFilters throws ClassCastException here.
        return new OffersManufacturerFilter((OffersFilters) store);
    }

}

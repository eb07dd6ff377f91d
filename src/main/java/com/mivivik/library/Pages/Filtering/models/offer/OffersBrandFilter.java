/*
 * Brand filter over offers in multi-select mode, listing manufacturer brands from the offers view.
 * prepareForEdit builds an editable copy bound to an OffersFilters store.
 */
package com.mivivik.library.Pages.Filtering.models.offer;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.Pages.Filtering.models.OffersFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.BrandFilter;

public class OffersBrandFilter extends BrandFilter {

    public OffersBrandFilter() {
        // A null callback means the options come from the view column with no store conditions.
        super(ViewOffersModel.class, ViewOffersModel_ViewTable.manufacturerBrand, null);
        setMode(FilteringMode.Multi);
    }

    /**
     * All the store's brand selections carry over. Options are built with
     * the store's filters applied to the query's where clause.
     */
    public OffersBrandFilter(OffersFilters filters) {
        // Unlike the fair variant, the conditions go onto from.where() through applyFilters rather
        // than through applyFiltersRaw.
        super(ViewOffersModel.class, ViewOffersModel_ViewTable.manufacturerBrand,
                from -> filters.applyFilters(from.where(), filters.getBrand()));

        setMode(FilteringMode.Multi);

        if (filters != null) {
            selectMany(filters.getBrand().getSelected());
        }
    }

    @Override
    public BaseFilter<String> prepareForEdit(FilterStore<?> store) {
        // The cast means a store that is not OffersFilters throws ClassCastException.
        return new OffersBrandFilter((OffersFilters) store);
    }
}

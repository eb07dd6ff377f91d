/*
 * A multi-select brand filter whose options come from sale positions joined to sale info and
 * limited to the current contractor. The plain constructor uses mapQuery as it stands. The
 * store-backed constructor wraps mapQuery in a lambda that adds the store's narrowing when a store
 * is given. prepareForEdit builds a new store-backed copy of the filter from a store.
 */
package com.mivivik.library.Pages.Filtering.models.sale;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.Filtering.models.SaleFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.BrandFilter;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Where;

public class SaleBrandFilter extends BrandFilter {

    public SaleBrandFilter() {
        // With no store, brand options come straight from mapQuery, so only positions of the
        // current contractor's promotions are offered.
        super(ViewSalePositions.class, ViewSalePositions_ViewTable.manufacturerBrand, SaleBrandFilter::mapQuery);
        setMode(FilteringMode.Multi);
    }

    /**
     * With a store, the option query is narrowed through applyFiltersPositions, passing the
     * store's brand entry. All the store's selected brands are preselected.
     */
    public SaleBrandFilter(SaleFilters filters) {
        // The lambda captures filters and checks it each time the option query is built; when
        // filters is null it returns the bare mapQuery result.
        super(ViewSalePositions.class, ViewSalePositions_ViewTable.manufacturerBrand, (from) -> {
            if (filters != null) {
                return filters.applyFiltersPositions(mapQuery(from), filters.getBrand());
            }
            return mapQuery(from);
        });
        setMode(FilteringMode.Multi);
        if (filters != null) {
            selectMany(filters.getBrand().getSelected());
        }
    }

    public static Where<ViewSalePositions> mapQuery(From<ViewSalePositions> from) {
        // The aliases P and S are needed because both views have a promotionId column. The inner
        // join drops positions with no sale info row, and the where keeps only rows whose
        // contractorId equals DataSource.CONTRACTOR at query time.
        return from.as("P").innerJoin(ViewSaleInfo.class).as("S")
                   .on(DB.on(ViewSaleInfo_ViewTable.promotionId, "S").eq((DB.on(ViewSalePositions_ViewTable.promotionId, "P"))))
                   .where(DB.on(ViewSaleInfo_ViewTable.contractorId, "S").eq(DataSource.CONTRACTOR.get()));
    }


    @Override
    public BaseFilter<String> prepareForEdit(FilterStore<?> store) {
        // The store is cast to SaleFilters, so a store of any other type throws
        // ClassCastException. A null store casts fine and gives the same options as the plain
        // constructor, with nothing preselected.
        return new SaleBrandFilter((SaleFilters) store);
    }
}

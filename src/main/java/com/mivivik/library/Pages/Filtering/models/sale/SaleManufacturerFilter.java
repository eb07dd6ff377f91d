/*
 * A multi-select manufacturer filter whose options are manufacturer names from sale positions
 * joined to sale info for the current contractor. The plain constructor uses the shared join
 * unchanged. The store-backed constructor adds the store's narrowing through the manufacturer
 * entry and preselects the stored manufacturers. prepareForEdit rebuilds the filter from a store
 * for editing.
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
import com.mivivik.library.Pages.Filtering.models.base.generic.ManufacturerFilter;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Where;

public class SaleManufacturerFilter extends ManufacturerFilter {

    public SaleManufacturerFilter() {
        // This reuses SaleBrandFilter's query, which builds the same P/S join and contractor
        // condition as this class's own mapQuery.
        super(ViewSalePositions.class, ViewSalePositions_ViewTable.manufacturerName, SaleBrandFilter::mapQuery);
        setMode(FilteringMode.Multi);
    }

    /**
     * With a store, options are narrowed through applyFiltersPositions using the manufacturer
     * entry. All the stored selections are preselected.
     */
    public SaleManufacturerFilter(SaleFilters filters) {
        // filters is checked on each query build; when it is null, the lambda falls back to the
        // unnarrowed join.
        super(ViewSalePositions.class, ViewSalePositions_ViewTable.manufacturerName, (from) -> {
            if (filters != null) {
                return filters.applyFiltersPositions(mapQuery(from), filters.getManufacturer());
            }
            return mapQuery(from);
        });
        setMode(FilteringMode.Multi);
        if (filters != null) {
            selectMany(filters.getManufacturer().getSelected());
        }
    }

    public static Where<ViewSalePositions> mapQuery(From<ViewSalePositions> from) {
        // Positions are aliased P and sale info S, joined on promotionId, and kept only where
        // S.contractorId equals DataSource.CONTRACTOR when the query runs.
        return from.as("P").innerJoin(ViewSaleInfo.class).as("S")
                   .on(DB.on(ViewSaleInfo_ViewTable.promotionId, "S").eq((DB.on(ViewSalePositions_ViewTable.promotionId, "P"))))
                   .where(DB.on(ViewSaleInfo_ViewTable.contractorId, "S").eq(DataSource.CONTRACTOR.get()));
    }


    @Override
    public BaseFilter<String> prepareForEdit(FilterStore<?> store) {
        // A non-SaleFilters store throws ClassCastException here. A null store gives a filter with
        // no narrowing and no preselection.
        return new SaleManufacturerFilter((SaleFilters) store);
    }
}

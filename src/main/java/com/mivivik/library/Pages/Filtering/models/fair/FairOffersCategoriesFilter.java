/*
 * Category filter for fair sale offers that builds a query of SAP category and subcategory pairs
 * from the fair offer view.
 */
package com.mivivik.library.Pages.Filtering.models.fair;

import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.Pages.Filtering.models.FairOffersFilters;
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

public class FairOffersCategoriesFilter extends CategoryFilter {
    public FairOffersCategoriesFilter() {
        // Delegates with a null store, so the query gets no store conditions.
        this(null);
    }

    public FairOffersCategoriesFilter(FairOffersFilters filters) {
        // Category and subcategory are aliased value1 and value2; when a store is given, its
        // filters are applied with the category filter passed as the one being edited, and
        // grouping by subcategory keeps one row per subcategory.
        Where where = SQLite.select(
                ViewFairSaleOffer_ViewTable.sapCategory.as("value1"),
                ViewFairSaleOffer_ViewTable.sapSubcategory.as("value2")
        ).from(ViewFairSaleOffer.class).where();

        if (filters != null) {
            filters.applyFilters(where, filters.getCategories());
        }

        where.groupBy(ViewFairSaleOffer_ViewTable.sapSubcategory);
    }
}

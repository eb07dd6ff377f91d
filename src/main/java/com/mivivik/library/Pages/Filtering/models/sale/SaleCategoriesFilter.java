/*
 * Builds the category tree offered when filtering sales. With a SaleFilters store, the categories
 * are read from the store's SQL statement after applyFiltersPositions is applied with the
 * categories entry. Top-level rows are always queried. Deeper levels are queried only when the
 * store holds a category selection, so that applySelection can mark the chosen entries; the
 * checked entries are then selected. Without a store, a direct query lists the level-1 categories
 * that have sale positions for the current contractor.
 */
package com.mivivik.library.Pages.Filtering.models.sale;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.mivivik.library.DataSources.models.stored.PimCategory_Table;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap;
import com.mivivik.library.Pages.Filtering.models.SaleFilters;
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

public class SaleCategoriesFilter extends CategoryFilter {
    /**
     * Passing null sends the constructor down the store-less query branch.
     */
    public SaleCategoriesFilter() {this(null);}


    public SaleCategoriesFilter(SaleFilters filters) {
        if (filters != null) {
            Where statement = filters.applyFiltersPositions(filters.createSqlStatement(), filters.getCategories());
            // This is the first groupBy on the statement, so the query returns one PimCategorySap
            // per level1PimId; these rows become the tree's items.
            List<PimCategorySap> lvl1 = statement.groupBy(PimCategory_Table.level1PimId).queryCustomList(PimCategorySap.class);

            // With no selection, only the level-1 list is built and nothing is preselected beyond
            // what getFlattenedCheckedList reports.
            if (filters.getCategories().hasSelection()) {
                List<PimCategorySap> lvl2 = statement.groupBy(PimCategory_Table.level2PimId).queryCustomList(PimCategorySap.class);
                List<PimCategorySap> lvl3 = statement.groupBy(PimCategory_Table.level3PimId).queryCustomList(PimCategorySap.class);

                applySelection(filters.getCategories().getSelected(), lvl1, lvl2, lvl3);
            }

            setItems(lvl1);
            // setItems must run before getFlattenedCheckedList, because the checked entries are
            // read from the items just set.
            selectMany(getFlattenedCheckedList());
        } else {
            // group_concat gathers each level-1 group's SAP subcategories into subcategorySAPAll,
            // using the given raw separator. The join to S is a left outer join, but the where
            // compares S.contractorId, which is NULL for unmatched rows, so only positions with
            // the current contractor's sale info count.
            setItems(SQLite.select(DB.star(), Method.group_concat(PimCategory_Table.subcategorySAP.withTable(), DB.rawValue("\",\"")).as("subcategorySAPAll"))
                         .from(PimCategory.class)
                         .innerJoin(ViewSalePositions.class).as("P")
                         .on(DB.on(ViewSalePositions_ViewTable.sapSubcategoryId, "P").eq((PimCategory_Table.subcategorySAP.withTable())))
                         .leftOuterJoin(ViewSaleInfo.class).as("S")
                         .on(DB.on(ViewSaleInfo_ViewTable.promotionId.withTable(), "S").eq((DB.on(ViewSalePositions_ViewTable.promotionId.withTable(), "P"))))
                         .where(DB.on(ViewSaleInfo_ViewTable.contractorId, "S").eq(DataSource.CONTRACTOR.get()))
                         .groupBy(PimCategory_Table.level1PimId).queryCustomList(PimCategorySap.class));
        }

    }
}

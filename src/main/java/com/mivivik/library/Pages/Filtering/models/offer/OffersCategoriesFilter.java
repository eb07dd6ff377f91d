/*
 * Category filter for offers whose items are PimCategorySap rows grouped by top-level category.
 * With a store, rows come from the store's statement narrowed by its other filters. Existing
 * category picks are mapped onto the level 1, 2 and 3 groupings, then restored as the checked
 * items plus any earlier picks those items no longer cover. Without a store, the top-level
 * categories are read from categories that have offers.
 */
package com.mivivik.library.Pages.Filtering.models.offer;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.mivivik.library.DataSources.models.stored.PimCategory_Table;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.Filtering.models.OffersFilters;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap;
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.List;

public class OffersCategoriesFilter extends CategoryFilter {
    public OffersCategoriesFilter() {
        this(null);
    }

    public OffersCategoriesFilter(OffersFilters filters) {
        if (filters != null) {
            Where<PimCategory> where = filters.applyOtherFiltersToCategories(filters.createSqlStatement());

            List<PimCategorySap> level1 = where
                    .groupBy(PimCategory_Table.level1PimId)
                    .queryCustomList(PimCategorySap.class);

            // Deeper levels are queried only when categories are already selected, since their
            // rows are passed only to applySelection.
            if (filters.getCategories().hasSelection()) {
                List<PimCategorySap> level2 = where
                        .groupBy(PimCategory_Table.level2PimId)
                        .queryCustomList(PimCategorySap.class);

                List<PimCategorySap> level3 = where
                        .groupBy(PimCategory_Table.level3PimId)
                        .queryCustomList(PimCategorySap.class);

                applySelection(filters.getCategories().getSelected(), level1, level2, level3);
            }

            // The store's selection is captured here and later used to keep picks that the
            // flattened checked list does not cover.
            ArrayList<PimCategorySap> selected = filters.getCategories().getSelected();
            setItems(level1);

            List<PimCategorySap> flatten = getFlattenedCheckedList();
            selectMany(flatten);

            // keep previous selections that are not among the checked items
            addSelection(
                    Stream.of(selected)
                            .filter(sap -> !containsPim(sap, flatten))
                            .toList()
            );
        } else {
            // Without a store, each top-level row is joined to the offers on the SAP subcategory
            // id, and subcategorySAPAll collects that group's SAP subcategories into one
            // concatenated string.
            setItems(SQLite.select(DB.star(), Method.group_concat(PimCategory_Table.subcategorySAP.withTable(),
                    DB.rawValue("\",\"")).as("subcategorySAPAll"))
                    .from(PimCategory.class)
                    .innerJoin(OffersModel.class)
                    .on(OffersModel_Table.sapSubcategoryId.withTable().eq(PimCategory_Table.subcategorySAP.withTable()))
                    .groupBy(PimCategory_Table.level1PimId)
                    .queryCustomList(PimCategorySap.class));
        }
    }

    /**
     * Scans linearly and compares with equalsFields rather than equals; an empty list yields
     * false.
     */
    boolean containsPim(PimCategorySap newSap, List<PimCategorySap> flatten) {
        for (PimCategorySap sap : flatten) {
            if (sap.equalsFields(newSap)) {
                return true;
            }
        }

        return false;
    }
}

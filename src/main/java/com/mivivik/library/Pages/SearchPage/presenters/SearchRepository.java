/*
 * Runs the two offer queries behind the search page, both limited to offers of the contractor held
 * in DataSource.CONTRACTOR. createSearchQuery matches typed text against ware id, EAN code and
 * name, then orders results by the user's chosen sorting. Price sorting is done in SQL in netto
 * mode and in memory otherwise. fetchLastSearches lists offers whose ware appears in the
 * LastSearch table, newest search first.
 */
package com.mivivik.library.Pages.SearchPage.presenters;

import com.mivivik.library.AppConfigStore;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.internal.LastSearch;
import com.mivivik.library.DataSources.models.internal.LastSearch_Table;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.Collections;
import java.util.List;

public class SearchRepository {
    List<ViewOffersModel> createSearchQuery(String text, int numberOfItems) {
        // The contractor filter is the outer condition, so the OR group added below can only widen
        // matches within this contractor.
        Where<ViewOffersModel> query = SQLite.select().from(ViewOffersModel.class).where(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()));

        // A row matches if any one of the four patterns hits. The third pattern turns each run of
        // whitespace into %, so "red  apple" becomes "%red%apple%" and matches names with those
        // words in that order and anything between them. The fourth tries the text after
        // Tools.Text.deletePolishLetters.
        query.and(OperatorGroup.clause()
                .or(ViewOffersModel_ViewTable.wareId.like("%" + text + "%"))
                .or(ViewOffersModel_ViewTable.wareEanCode.like("%" + text + "%"))
                .or(ViewOffersModel_ViewTable.wareName.like("%" + text.replaceAll("\\s+", "%") + "%"))
                .or(ViewOffersModel_ViewTable.wareName.like("%" + Tools.Text.deletePolishLetters(text) + "%"))
        );
        // NETTO equal to 0 selects brutto mode, which makes price sorting happen in memory
        // below.
        boolean isBrutto = AppConfigStore.NETTO.get() == 0;
        SortBy selected = User.selectedSorting;
        // With no sorting chosen, results fall back to name ascending, the same as NAME_ASC.
        if (selected == null) {
            query.orderBy(ViewOffersModel_ViewTable.wareName, true);
        } else
            switch (User.selectedSorting) {
                case NAME_ASC:
                    query.orderBy(ViewOffersModel_ViewTable.wareName, true);
                    break;

                case NAME_DESC:
                    query.orderBy(ViewOffersModel_ViewTable.wareName, false);
                    break;

                case PRICE_DESC:
                    // In brutto mode no ORDER BY is added here; price order is applied after
                    // fetching.
                    if (!isBrutto) query.orderBy(ViewOffersModel_ViewTable.nettoPrice, false);
                    break;

                case PRICE_ASC:
                    if (!isBrutto) query.orderBy(ViewOffersModel_ViewTable.nettoPrice, true);
                    break;
            }

        // Only the rows fetched up to numberOfItems are sorted here, by the product of
        // getNettoPrice() and taxValue(); for example a netto price of 10 with taxValue 1.23 sorts
        // by 12.3. Descending order is produced by reversing the ascending list.
        if (isBrutto && (selected == SortBy.PRICE_ASC || selected == SortBy.PRICE_DESC)) {
            List<ViewOffersModel> models = query.limit(numberOfItems).queryList();
            Collections.sort(models, (m1, m2) -> Double.valueOf(m1.getNettoPrice() * m1.taxValue()).compareTo(m2.getNettoPrice() * m2.taxValue()));
            if (selected == SortBy.PRICE_DESC) Collections.reverse(models);
            return models;
        }

        // In every other case the SQL ordering chosen above is final.
        return query.limit(numberOfItems).queryList();
    }

    List<ViewOffersModel> fetchLastSearches() {
        // The inner join keeps only offers with a LastSearch row, and a ware with several rows
        // appears once per row. Ordering by searchId descending puts the highest id first. There
        // is no limit.
        List<ViewOffersModel> lastWares = SQLite.select()
                .from(ViewOffersModel.class)
                .innerJoin(LastSearch.class)
                .on(ViewOffersModel_ViewTable.wareId.withTable().eq(LastSearch_Table.wareId.withTable()))
                .where(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .orderBy(LastSearch_Table.searchId, false)
                .queryList();

        return lastWares;
    }
}

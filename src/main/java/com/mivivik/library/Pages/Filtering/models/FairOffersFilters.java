/*
 * Builds database queries over fair sale offers for the filtering screen. A query starts at
 * createSelectStatement, which limits rows to the current contractor and joins the stored search
 * results when a phrase is entered; applyFilters then adds brand, manufacturer, price and grouping
 * conditions and the chosen sort order. filterElements and productCount run the full query, while
 * applyFiltersRaw lets a caller supply its own FROM clause and skip one filter. The resetFilters
 * and resetFully methods rebuild the filter objects that every query reads.
 */
package com.mivivik.library.Pages.Filtering.models;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.SearchSubResults;
import com.mivivik.library.DataSources.models.stored.SearchSubResults_Table;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortFilter;
import com.mivivik.library.Pages.Filtering.models.fair.FairOffersBrandFilter;
import com.mivivik.library.Pages.Filtering.models.fair.FairOffersCategoriesFilter;
import com.mivivik.library.Pages.Filtering.models.fair.FairOffersManufacturerFilter;
import com.mivivik.library.Pages.Filtering.models.fair.FairPhraseFilter;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.List;

public class FairOffersFilters extends FilterStore<ViewFairSaleOffer> {

    /**
     * Key matched against SearchSubResults.searchHash in the phrase join, so only search rows
     * stored under this key narrow the offers.
     */
    public static String hashSearch = "searchFair";

    FairPhraseFilter phraseFilter;


    public FairOffersFilters() {
    }

    /**
     * The argument is not read; all filters are rebuilt through resetFully when any of the four
     * inherited filters is missing.
     */
    public FairOffersFilters(boolean initialize) {
        if(sort == null || categories == null || brand == null || manufacturer == null)
            resetFully();
    }

    public FairPhraseFilter getPhraseFilter() {
        return phraseFilter;
    }

    public void setPhraseFilter(FairPhraseFilter phraseFilter) {
        this.phraseFilter = phraseFilter;
    }

    @Override
    public List<ViewFairSaleOffer> filterElements() {
        // Passes null as notToApply, so every filter applies. The result is a lazy FlowQueryList
        // backed by an open query.
        return applyFilters(createSelectStatement(SQLite.select()), null).flowQueryList();
    }

    /**
     * Unlike filterElements, this adds no contractor condition. The one filter that is the same
     * object as notToApply, compared by reference, is left out of the WHERE clause.
     */
    public Where<ViewFairSaleOffer> applyFiltersRaw(From<ViewFairSaleOffer> from, BaseFilter<?> notToApply) {

        // A non-empty phrase takes effect only through this inner join: offers with no matching
        // search row under hashSearch drop out.
        if (phraseFilter != null && Conditions.notNullOrEmpty(phraseFilter.getSingleSelected())) {
            from = from
                    .innerJoin(SearchSubResults.class)
                    .on(
                            SearchSubResults_Table.searchHash.eq(hashSearch),
                            SearchSubResults_Table.searchWareId.eq(ViewFairSaleOffer_ViewTable.wareId)
                    );
        }

        return applyFilters(from.where(), notToApply);
    }

    public Where<ViewFairSaleOffer> applyFilters(Where<ViewFairSaleOffer> sql, BaseFilter<?> notToApply) {
        // A non-null single selection is the sign that something is chosen; the IN clause then
        // uses the whole selection list, so several manufacturers can match.
        if (manufacturer != null && manufacturer != notToApply)
            if (manufacturer.getSingleSelected() != null) {
                sql = sql.and(ViewFairSaleOffer_ViewTable.manufacturerName.in(manufacturer.getSelected()));
            }
        if (brand != null && brand != notToApply) {
            if (brand.getSingleSelected() != null) {
                sql = sql.and(ViewFairSaleOffer_ViewTable.manufacturerBrand.in(brand.getSelected()));
            }
        }

        // This runs whatever the other filters say. Offers with a zero fair net price are dropped,
        // and grouping by wareId leaves one row per ware even when the joins return duplicates.
        sql = sql.and(ViewFairSaleOffer_ViewTable.fairPriceNetto.notEq(0D)).groupBy(ViewFairSaleOffer_ViewTable.wareId);

        if (sort != null && sort != notToApply)
            if (sort.getSingleSelected() != null) {
                switch (sort.getSingleSelected()) {
                    // DEFAULT falls through to NAME_ASC, so the default order is ascending by ware
                    // name using localized collation.
                    case DEFAULT:
                    case NAME_ASC: {
                        sql = sql.orderBy(OrderBy.fromProperty(ViewFairSaleOffer_ViewTable.wareName)
                                .collate(Collate.LOCALIZED)
                                .ascending());
                        break;
                    }
                    case NAME_DESC: {
                        sql = sql.orderBy(OrderBy.fromProperty(ViewFairSaleOffer_ViewTable.wareName)
                                .collate(Collate.LOCALIZED)
                                .descending());
                        break;
                    }
                    case PRICE_ASC: {
                        // Price ordering uses nettoPrice, while the zero-price filter above checks
                        // fairPriceNetto; the boolean argument true means ascending.
                        sql = sql.orderBy(ViewFairSaleOffer_ViewTable.nettoPrice,true);
                        break;
                    }
                    case PRICE_DESC: {
                        sql = sql.orderBy(ViewFairSaleOffer_ViewTable.nettoPrice,false);
                        break;
                    }
                }
            }
        return sql;
    }

    @Override
    public long productCount() {
        // Runs the whole filtered query to get its size, then closes the cursor when the list is a
        // FlowQueryList so it does not stay open.
        List<ViewFairSaleOffer> tempList = filterElements();
        long result = tempList.size();
        if (tempList instanceof FlowQueryList)
            ((FlowQueryList) tempList).close();
        return result;
    }


    @Override
    public List<PimCategorySap> getChildrenForCategory(PimCategorySap category) {
        // Fair offers have no category hierarchy here, so every category gets an empty list.
        return new ArrayList<>();
    }



    private Where<ViewFairSaleOffer> createSelectStatement(Select select) {
        From<ViewFairSaleOffer> from = select.from(ViewFairSaleOffer.class);

        if (phraseFilter != null && Conditions.notNullOrEmpty(phraseFilter.getSingleSelected())) {
            from = from
                    .innerJoin(SearchSubResults.class)
                    .on(
                            SearchSubResults_Table.searchHash.eq(hashSearch),
                            SearchSubResults_Table.searchWareId.eq(ViewFairSaleOffer_ViewTable.wareId)
                    );
        }

        // Reads the current contractor when the query is built, so a change of contractor affects
        // the next query only.
        return from.where(ViewFairSaleOffer_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()));

    }

    @Override
    public void resetFilters() {
        brand = new FairOffersBrandFilter();
        manufacturer = new FairOffersManufacturerFilter();
        phraseFilter = new FairPhraseFilter();
    }

    @Override
    public void resetFully() {

        // Sort goes back to DEFAULT and categories to a null selection before the remaining
        // filters are rebuilt.
        sort = new SortFilter();
        sort.select(SortBy.DEFAULT);
        categories = new FairOffersCategoriesFilter();
        categories.select(null);

        resetFilters();
    }

    @Override
    public List<String> getFilteringNames() {
        List<String> result = super.getFilteringNames();

        // Needs phraseFilter to be set, for example by resetFilters; the phrase's display names
        // come after the names the superclass collects.
        result.addAll(getPhraseFilter().getDisplayNames());

        return result;
    }
}

/*
 * Builds and runs DBFlow queries over the offers view for one contractor, narrowed by a set of
 * selectable filters and ordered by the chosen sort. The filters are created by resetFully and
 * resetFilters or replaced through setByType, and applyFilters then turns each non-empty selection
 * into a condition. It takes one filter to skip, so a single filter's options can be computed
 * while the others still narrow them. For the default sort, an alco user with a capacity selection
 * gets an extra ordering that ranks SAP subcategories by product count, built from grouped
 * PimCategory queries. Category tree queries reuse the same conditions through
 * applyOtherFiltersToCategories.
 */
package com.mivivik.library.Pages.Filtering.models;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.FavouriteItem;
import com.mivivik.library.DataSources.models.stored.FavouriteItem_Table;
import com.mivivik.library.DataSources.models.stored.FilterCapacityRange;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.mivivik.library.DataSources.models.stored.PimCategory_Table;
import com.mivivik.library.DataSources.models.stored.ViewCrmOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.common.OffersAssortmentPimsFilter;
import com.mivivik.library.Pages.Filtering.models.base.common.OffersOwnBrandFilter;
import com.mivivik.library.Pages.Filtering.models.base.common.OffersSpecialTypeFilter;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortFilter;
import com.mivivik.library.Pages.Filtering.models.base.generic.TemplateIdFilter;
import com.mivivik.library.Pages.Filtering.models.offer.BudgetFilter;
import com.mivivik.library.Pages.Filtering.models.offer.CapacityFilter;
import com.mivivik.library.Pages.Filtering.models.offer.OffersBrandFilter;
import com.mivivik.library.Pages.Filtering.models.offer.OffersCategoriesFilter;
import com.mivivik.library.Pages.Filtering.models.offer.OffersManufacturerFilter;
import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.Case;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OffersFilters extends FilterStore<ViewOffersModel> {


    /**
     * Offer-specific filters; they stay null until resetFilters or setByType assigns them, and
     * most methods below read them without null checks.
     */
    OffersOwnBrandFilter ownBrand;
    OffersSpecialTypeFilter specialType;
    OffersAssortmentPimsFilter assortmentPimsFilter;
    CapacityFilter capacityFilter;
    BudgetFilter budgetFilter;
    TemplateIdFilter templateIdFilter;

    /**
     * When true, createSelectStatement inner-joins the favourites table, so only the contractor's
     * favourite wares are listed and counted.
     */
    private boolean isFavourites = false;

    public OffersFilters() {
    }

    /**
     * If any listed filter is missing, everything, sort and categories included, is rebuilt first;
     * isFavourites is only read when a query is built, so setting it afterwards is enough.
     */
    public OffersFilters(boolean hasHeaders,  boolean isFavourites) {
        if (sort == null ||
                categories == null ||
                brand == null ||
                manufacturer == null ||
                ownBrand == null ||
                specialType != null ||
                assortmentPimsFilter == null ||
                capacityFilter == null ||
                budgetFilter == null
        )
            resetFully();

        this.isFavourites = isFavourites;
    }

    /**
     * Recreates every filter except sort and categories, clearing their selections.
     */
    @Override
    public void resetFilters() {
        brand = new OffersBrandFilter();
        manufacturer = new OffersManufacturerFilter();

        ownBrand = new OffersOwnBrandFilter();
        specialType = new OffersSpecialTypeFilter();
        assortmentPimsFilter = new OffersAssortmentPimsFilter();
        capacityFilter = new CapacityFilter();
        budgetFilter = new BudgetFilter();
        templateIdFilter = new TemplateIdFilter();
    }

    @Override
    public void resetFully() {
        // The sort keeps the user's last chosen order and falls back to DEFAULT when none is
        // stored.
        sort = new SortFilter();
        sort.select(User.selectedSorting != null ? User.selectedSorting : SortBy.DEFAULT);
        categories = new OffersCategoriesFilter();
        categories.selectClear();
        resetFilters();
    }

    @Override
    public void setByType(BaseFilter<?> filter) {
        // The superclass handles the shared filter types; only the five offer-specific types below
        // are captured here, and any other type changes nothing in this class.
        super.setByType(filter);

        if (filter instanceof OffersOwnBrandFilter) {
            ownBrand = (OffersOwnBrandFilter) filter;
        } else if (filter instanceof OffersSpecialTypeFilter) {
            specialType = (OffersSpecialTypeFilter) filter;
        } else if (filter instanceof OffersAssortmentPimsFilter) {
            assortmentPimsFilter = (OffersAssortmentPimsFilter) filter;
        } else if (filter instanceof CapacityFilter) {
            capacityFilter = (CapacityFilter) filter;
        } else if (filter instanceof BudgetFilter) {
            budgetFilter = (BudgetFilter) filter;
        }

    }

    public OffersOwnBrandFilter getOwnBrand() {
        return ownBrand;
    }

    public OffersSpecialTypeFilter getSpecialType() {
        return specialType;
    }

    public OffersAssortmentPimsFilter getAssortmentPimsFilter() {
        return assortmentPimsFilter;
    }

    public CapacityFilter getCapacityFilter() {
        return capacityFilter;
    }

    public BudgetFilter getBudgetFilter() {
        return budgetFilter;
    }

    public TemplateIdFilter getTemplateIdFilter() {
        return templateIdFilter;
    }

    @Override
    public List<ViewOffersModel> filterElements() {
        // Null as the excluded filter means every selected filter, sort included, goes into the
        // query.
        Where<ViewOffersModel> where = applyFilters(createSelectStatement(SQLite.select()), null);
        return where.flowQueryList();
    }

    /**
     * Joins categories to offers on the SAP subcategory, limited to the current contractor and to
     * alco level-2 categories. It concatenates each group's subcategory SAP ids with the separator
     * "," and counts wares as productCount.
     */
    private Where<PimCategory> createOderSapsWhere() {
        Where<PimCategory> where = SQLite.select(
                DB.star(),
                Method.group_concat(PimCategory_Table.subcategorySAP.withTable(), DB.rawValue("\",\"")).as("subcategorySAPAll"),
                Method.count(ViewOffersModel_ViewTable.wareId).as("productCount")
        )
                .from(PimCategory.class)
                .innerJoin(ViewOffersModel.class)
                .on(
                        ViewOffersModel_ViewTable.sapSubcategoryId.withTable()
                                .eq(PimCategory_Table.subcategorySAP.withTable())
                )
                .where(
                        ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get())
                ).and(
                        PimCategory_Table.level2PimId.in(DataSource.getAlcoCategories())
                );
        // Sort is passed as the excluded filter, so no ordering is added here and applyFilters
        // does not re-enter getOrderSapsList.
        return applyFilters(where, sort);
    }

    List<String> getOrderSapsList() {
        try {
            // A separate builder is created for the first query so its groupBy and orderBy are not
            // added to this one.
            Where<PimCategory> where = createOderSapsWhere();
            // First pass ranks level-1 parents by product count, largest first.
            List<PimCategorySap> list = createOderSapsWhere().groupBy(PimCategory_Table.level1PimId).orderBy(OrderBy.fromString("productCount DESC")).queryCustomList(PimCategorySap.class);
            List<String> orderedParentNames = Stream.of(list).map(PimCategory::getLevel1PimId).toList();
            // The parent ranking becomes a CASE expression, so the second pass groups by level-2
            // category and orders by parent rank first, then by product count.
            String sort = getOrderBySapsString(orderedParentNames);

            List<PimCategorySap> list2 = where.groupBy(PimCategory_Table.level2PimId).orderBy(OrderBy.fromString(sort)).queryCustomList(PimCategorySap.class);
            return Stream.of(list2).map(PimCategorySap::getSubcategorySAPAllStringDistinct).toList();
        } catch (Exception e) {
            Log.e("OffersFilter", "Error generating oderSaps " + e.toString());
            return new ArrayList<>();
        }
    }

    /**
     * Worked example: parents [P, Q] give "CASE WHEN level1PimId IN (P) THEN 0 WHEN level1PimId IN
     * (Q) THEN 1 END,productCount DESC". An empty list orders by product count alone.
     */
    private String getOrderBySapsString(List<String> parentCategorySapList) {
        if (parentCategorySapList.size() > 0) {
            Case caseCondition = SQLite.caseWhen(PimCategory_Table.level1PimId.in(parentCategorySapList.get(0)))
                    .then(0);
            for (int i = 1; i < parentCategorySapList.size(); i++) {
                caseCondition.when(PimCategory_Table.level1PimId.in(parentCategorySapList.get(i))).then(i);
            }
            caseCondition.end();
            String caseQuery = caseCondition.getQuery();

            return caseQuery  + ",productCount DESC";
        } else {
            return "productCount DESC";
        }
    }

    /**
     * Reads the whole CRM offers view with no filters and no contractor condition.
     */
    public List<ViewCrmOffersModel> prepareCrmModel() {
        return SQLite.select().from(ViewCrmOffersModel.class).flowQueryList();
    }

    public boolean isDefaultSortingEnabled() {
        // True when there is no sort, nothing is selected, or DEFAULT is selected.
        return sort == null || sort.getSingleSelected() == null || sort.getSingleSelected() == SortBy.DEFAULT;
    }

    public boolean areFiltersEnabled() {
        // True as soon as any filter other than sort has a selection; a null filter counts as
        // unselected.
        return !(categories == null || !categories.hasSelection()) || !(templateIdFilter == null || Conditions.nullOrEmpty(templateIdFilter.getSelected())) || !(manufacturer == null || Conditions.nullOrEmpty(manufacturer.getSelected())) || !(brand == null || Conditions.nullOrEmpty(brand.getSelected())) || !(ownBrand == null || Conditions.nullOrEmpty(ownBrand.getSelected())) || !(capacityFilter == null || Conditions.nullOrEmpty(capacityFilter.getSelected())) || !(assortmentPimsFilter == null || Conditions.nullOrEmpty(assortmentPimsFilter.getSelected())) || !(specialType == null || Conditions.nullOrEmpty(specialType.getSelected())) || !(budgetFilter == null || Conditions.nullOrEmpty(budgetFilter.getSelected()));
    }

    /**
     * Each selected filter adds an AND condition unless it is the filter passed in, which is
     * skipped. Conditions use offers view columns, so a PimCategory query must already join that
     * view.
     */
    public <T extends BaseModel> Where<T> applyFilters(Where<T> where, BaseFilter<?> filter) {
        if (hasSelection(categories) && categories != filter) {
            List<String> sap = categories.getAllSelectedSapId();
            // A category selection with no SAP ids adds no condition.
            if (Conditions.notNullOrEmpty(sap)) {
                where = where.and(ViewOffersModel_ViewTable.sapSubcategoryId.in(sap));
            }
        }

        if (hasSelection(manufacturer) && manufacturer != filter) {
            where = where.and(ViewOffersModel_ViewTable.manufacturerName.in(manufacturer.getSelected()));
        }

        if (hasSelection(brand) && brand != filter) {
            where = where.and(ViewOffersModel_ViewTable.manufacturerBrand.in(brand.getSelected()));
        }

        if (hasSelection(ownBrand) && ownBrand != filter) {
            where = where.and(ViewOffersModel_ViewTable.extBrandName.in(ownBrand.getSelected()));
        }

        if (hasSelection(assortmentPimsFilter) && assortmentPimsFilter != filter) {
            OperatorGroup assortmentAndPims = applyAssortmentAndPims(this.assortmentPimsFilter);
            if (!assortmentAndPims.getConditions().isEmpty()) {
                where = where.and(assortmentAndPims);
            }
        }

        if (hasSelection(specialType) && specialType != filter) {
            // The selected special filters are mapped to their type values, and offers must have
            // one of them.
            List list = Stream.of(specialType.getSelected()).map(filter1 -> filter1.type).toList();
            where = where.and(ViewOffersModel_ViewTable.type.in(list));
        }

        if (hasSelection(capacityFilter) && capacityFilter != filter) {
            where = where.and(applyCapacityFilter(this.capacityFilter.getSelected()));
        }

        // Any budget selection adds the same condition, an offer with a non-empty budget promotion
        // id; the selected values are not read.
        if (hasSelection(budgetFilter) && budgetFilter != filter) {
            where = where.and(ViewOffersModel_ViewTable.budgetPromotionId.isNot(""));
        }

        // The template id filter has no skip check, so it applies whenever it has a selection,
        // even when passed in as the excluded filter.
        if (hasSelection(templateIdFilter)) {
            where = where.and(ViewOffersModel_ViewTable.wareId.in(templateIdFilter.getSelected()));
        }

        if (hasSelection(sort) && sort != filter) {
            switch (sort.getSingleSelected()) {
                case DEFAULT:
                    // For alco users with a capacity selection, the SAP ranking is added as the
                    // first ORDER BY term, and the name ordering that follows only breaks ties
                    // inside a rank.
                    if (User.getInstance().isAlco() && hasSelection(capacityFilter)) {
                        List<String> orderedSaps = getOrderSapsList();
                        if (orderedSaps.size() > 0)
                            where = where.orderBy(generateSapSort(orderedSaps));
                    }

                    where = where.orderBy(OrderBy.fromProperty(ViewOffersModel_ViewTable.wareName).collate(Collate.LOCALIZED).ascending());
                    break;
                case NAME_ASC:
                    where = where.orderBy(OrderBy.fromProperty(ViewOffersModel_ViewTable.wareName).collate(Collate.LOCALIZED).ascending());
                    break;
                case NAME_DESC:
                    where = where.orderBy(OrderBy.fromProperty(ViewOffersModel_ViewTable.wareName).collate(Collate.LOCALIZED).descending());
                    break;
                // Price orders use the net price; true means ascending.
                case PRICE_ASC:
                    where = where.orderBy(ViewOffersModel_ViewTable.nettoPrice, true);
                    break;
                case PRICE_DESC:
                    where = where.orderBy(ViewOffersModel_ViewTable.nettoPrice, false);
                    break;
            }
        }

        // Logs the full SQL of every built query at error level under the tag TTT.
        Log.e("TTT", "Query " + where.getQuery());
        return where;
    }

    <T extends BaseFilter<?>> boolean hasSelection(T item) {
        // A filter counts as selected only when it exists and its selection is non-empty.
        return item != null && !Conditions.nullOrEmpty(item.getSelected());
    }

    /**
     * Each entry is inserted verbatim between the IN parentheses, so it must already be a valid
     * SQL value list. Example with entries e0 and e1: "CASE WHEN sapSubcategoryId IN (e0) THEN 0
     * WHEN sapSubcategoryId IN (e1) THEN 1 ELSE 2 END ", so unranked subcategories sort last.
     */
    private OrderBy generateSapSort(List<String> orderedSaps) {
        String caseSubquery = "";
        if (Conditions.notNullOrEmpty(orderedSaps)) {
            String query = "CASE ";
            for (int i = 0; i < orderedSaps.size(); i++) {
                query = query.concat("WHEN sapSubcategoryId IN (").concat(orderedSaps.get(i)).concat(") THEN ").concat(i + " ");
            }
            caseSubquery = query.concat("ELSE " + orderedSaps.size() + " ").concat("END ");
        }
        return OrderBy.fromString(caseSubquery);
    }

    /**
     * With both lists set, an offer passes if it matches either the assortment type or the PIM
     * subcategory; with one list set, only that one is checked. With neither, the group stays
     * empty, and callers skip empty groups.
     */
    private OperatorGroup applyAssortmentAndPims(OffersAssortmentPimsFilter filter) {
        OperatorGroup assortmentAndPimsOG = OperatorGroup.clause();
        List<Integer> assortmentId = filter.getSelectedAssortmentIdsList();
        List<String> pimsId = filter.getSelectedPimsId();
        if (Conditions.notNullOrEmpty(assortmentId) && Conditions.notNullOrEmpty(pimsId)) {
            OperatorGroup assortmentAndPimsOperatorGroup = OperatorGroup.clause();
            assortmentAndPimsOperatorGroup.or(ViewOffersModel_ViewTable.offerTypeSecond.in(assortmentId));
            assortmentAndPimsOperatorGroup.or(ViewOffersModel_ViewTable.sapSubcategoryId.in(pimsId));
            assortmentAndPimsOG = assortmentAndPimsOG.and(assortmentAndPimsOperatorGroup);
        } else if (Conditions.notNullOrEmpty(assortmentId)) {
            assortmentAndPimsOG = assortmentAndPimsOG.and(ViewOffersModel_ViewTable.offerTypeSecond.in(assortmentId));
        } else if (Conditions.notNullOrEmpty(pimsId)) {
            assortmentAndPimsOG = assortmentAndPimsOG.and(ViewOffersModel_ViewTable.sapSubcategoryId.in(pimsId));
        }

        return assortmentAndPimsOG;
    }

    /**
     * The unit must equal L, compared case-insensitively, AND the net capacity must fall in any of
     * the selected ranges. Example: ranges (0, 0.5] and (0.5, 1] give unit L AND ((netto > 0 AND
     * netto <= 0.5) OR (netto > 0.5 AND netto <= 1)).
     */
    private OperatorGroup applyCapacityFilter(ArrayList<String> capacityNames) {
        OperatorGroup capacityAndOperatorGroup = OperatorGroup.clause().and(ViewOffersModel_ViewTable.capacityUnit.eq("L").collate(Collate.NOCASE));
        OperatorGroup capacityOrOperatorGroup = OperatorGroup.clause();
        for (String capacityName : capacityNames) {
            OperatorGroup innerCapacityOperatorGroup = addCapacityAnd(capacityName);
            // Names with no matching range are skipped; if none match, only the unit condition
            // remains.
            if (innerCapacityOperatorGroup == null) continue;
            capacityOrOperatorGroup = capacityOrOperatorGroup.or(innerCapacityOperatorGroup);
        }
        return !capacityOrOperatorGroup.getConditions().isEmpty() ? capacityAndOperatorGroup.and(capacityOrOperatorGroup) : capacityAndOperatorGroup;
    }

    /**
     * Looks the range up by name on the current capacity filter. The minimum is exclusive and the
     * maximum inclusive, so adjacent ranges do not overlap.
     */
    private OperatorGroup addCapacityAnd(String capacityName) {
        FilterCapacityRange range = capacityFilter.getByName(capacityName);
        if (range != null) {
            return OperatorGroup.clause()
                    .and(ViewOffersModel_ViewTable.capacityNetto.greaterThan(Double.valueOf(range.getMin())))
                    .and(ViewOffersModel_ViewTable.capacityNetto.lessThanOrEq(Double.valueOf(range.getMax())));
        }
        return null;
    }


    @Override
    public long productCount() {
        // Sort is excluded because a count needs no ordering, which also avoids the SAP ranking
        // queries.
        return applyFilters(createSelectStatement(SQLite.selectCountOf()), sort).count();
    }

    /**
     * Shared base of the list and count queries, always restricted to the current contractor. In
     * favourites mode, the join to the favourites table, aliased F, matches both the ware id and
     * the contractor.
     */
    private Where<ViewOffersModel> createSelectStatement(Select statement) {
        From<ViewOffersModel> from = statement.from(ViewOffersModel.class);
        return (isFavourites ? from
                    .innerJoin(FavouriteItem.class)
                    .as("F")
                    .on(
                        DB.on(FavouriteItem_Table.fWareId, "F").eq(ViewOffersModel_ViewTable.wareId),
                        DB.on(FavouriteItem_Table.fContractorId, "F").eq(DataSource.CONTRACTOR.get())
                    ) : from)
               .where(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()));
    }

    @Override
    public List<String> getFilteringNames() {
        // Template id names come first, then the superclass filters' names, then the
        // offer-specific ones; every getter is dereferenced, so all filters must exist.
        List<String> displayNames = new ArrayList<>();
        displayNames.addAll(getTemplateIdFilter().getDisplayNames());
        displayNames.addAll(super.getFilteringNames());
        displayNames.addAll(getAssortmentPimsFilter().getDisplayNames());
        displayNames.addAll(getOwnBrand().getDisplayNames());
        displayNames.addAll(getSpecialType().getDisplayNames(OffersSpecialTypeFilter.SpecialFilter::getTitle));
        displayNames.addAll(getCapacityFilter().getDisplayNames());
        displayNames.addAll(getBudgetFilter().getDisplayNames());

        // Duplicate names across filters are dropped.
        return Stream.of(displayNames).distinct().toList();
    }

    /**
     * Same join as the SAP ordering query, but with no product count, no alco restriction and no
     * filters.
     */
    public Where<PimCategory> createSqlStatement() {
        Where<PimCategory> where = SQLite.select(
                DB.star(),
                Method.group_concat(PimCategory_Table.subcategorySAP.withTable(), DB.rawValue("\",\"")).as("subcategorySAPAll"))
                .from(PimCategory.class)
                .innerJoin(ViewOffersModel.class)
                .on(
                        ViewOffersModel_ViewTable.sapSubcategoryId.withTable()
                                .eq(PimCategory_Table.subcategorySAP.withTable())
                )
                .where(
                        ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get())
                );
        return where;
    }

    @Override
    public List<PimCategorySap> getChildrenForCategory(PimCategorySap parent) {
        // Leaf categories return an empty list without querying.
        if (!parent.hasChildren()) {
            return new ArrayList<>();
        }

        Where<PimCategory> where = createSqlStatement();
        // The return value is not used; this relies on and() adding the conditions to the same
        // builder.
        applyOtherFiltersToCategories(where);
        return getChildrenForCategory(where, parent);
    }

    /**
     * Mirrors applyFilters without the categories, template id and sort steps and without an
     * excluded filter. It reads each filter through its getter without null checks, so all filters
     * must be set.
     */
    public Where<PimCategory> applyOtherFiltersToCategories(Where<PimCategory> where) {
        if (!Conditions.nullOrEmpty(getManufacturer().getSelected())) {
            where = where.and(ViewOffersModel_ViewTable.manufacturerName.in(getManufacturer().getSelected()));
        }

        if (!Conditions.nullOrEmpty(getBrand().getSelected())) {
            where = where.and(ViewOffersModel_ViewTable.manufacturerBrand.in(getBrand().getSelected()));
        }

        if (!Conditions.nullOrEmpty(getOwnBrand().getSelected())) {
            where = where.and(ViewOffersModel_ViewTable.extBrandName.in(this.ownBrand.getSelected()));
        }

        if (!Conditions.nullOrEmpty(getAssortmentPimsFilter().getSelected())) {
            OperatorGroup assortmentAndPims = applyAssortmentAndPims(this.assortmentPimsFilter);
            if (!assortmentAndPims.getConditions().isEmpty()) {
                where = where.and(assortmentAndPims);
            }
        }

        if (!Conditions.nullOrEmpty(getSpecialType().getSelected())) {
            List list = Stream.of(getSpecialType().getSelected()).map(filter -> filter.type).toList();
            where = where.and(ViewOffersModel_ViewTable.type.in(list));
        }

        if (!Conditions.nullOrEmpty(getCapacityFilter().getSelected())) {
            where = where.and(applyCapacityFilter(this.capacityFilter.getSelected()));
        }

        if (!Conditions.nullOrEmpty(getBudgetFilter().getSelected())) {
            where = where.and(ViewOffersModel_ViewTable.budgetPromotionId.isNot(""));
        }

        return where;
    }


    /**
     * True if any stored offer, for any contractor, has a non-empty budget promotion id; the query
     * stops after the first match.
     */
    public boolean hasAnyBudgetProducts() {
        return SQLite.select()
                .from(OffersModel.class)
                .where(
                        OffersModel_Table.budgetPromotionId.isNot("")
                )
                .limit(1)
                .queryList().size() > 0;
    }
}

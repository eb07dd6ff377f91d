/*
 * Builds DBFlow queries over sale promotions, held in ViewSaleInfo under alias S and joined to
 * their positions in ViewSalePositions under alias P. The base queries built here are limited to
 * the current contractor. applyFilters turns the inherited category, manufacturer, brand and sort
 * filters, plus the box, promotion type and offer-hint fields set here, into WHERE, ORDER BY and
 * GROUP BY clauses. applyFiltersPositions adds the same restrictions to other queries joined with
 * S and P. One such query is the category query from createSqlStatement, whose rows fill
 * PimCategorySap children. The constructor creates the filter objects when any is missing.
 */
package com.mivivik.library.Pages.Filtering.models;

import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.mivivik.library.DataSources.models.stored.PimCategory_Table;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Modules.VerticalList.saleList.filters.SaleFilterKt;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy;
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortFilter;
import com.mivivik.library.Pages.Filtering.models.sale.SaleBrandFilter;
import com.mivivik.library.Pages.Filtering.models.sale.SaleCategoriesFilter;
import com.mivivik.library.Pages.Filtering.models.sale.SaleManufacturerFilter;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.List;

import static com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable.contractorId;
import static com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable.labelOfAccord;
import static com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable.promotionKind;
import static com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable.validFrom;
import static com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable.validTo;
import static com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable.manufacturerBrand;
import static com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable.manufacturerName;
import static com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable.sapSubcategoryId;
import static com.mivivik.library.DataSources.sources.DB.on;
import static com.mivivik.library.DataSources.sources.DB.rawValue;
import static com.mivivik.library.DataSources.sources.DB.star;
import static com.mivivik.library.Utility.Util.nullOrEmpty;

public class SaleFilters extends FilterStore<ViewSaleInfo> {

    /**
     * Selects a preset: "_newest" and "_ending" pick date windows, any other non-empty value must
     * equal the box column of S, and null or empty adds no box condition.
     */
    String box;
    /**
     * Applied only while box is null or empty.
     */
    String promotionType;
    /**
     * Promotion ids to restrict results to; null or empty adds no condition.
     */
    List<String> offerHint;

    /**
     * Rebuilds all filters when any of the four inherited ones is still null once the superclass
     * is built; when all four exist they are kept.
     */
    public SaleFilters(boolean reset) {
        if (sort == null || categories == null || brand == null || manufacturer == null) {
            resetFully();
        }
    }

    @Override
    public void resetFilters() {
        // Clears only brand and manufacturer, so sort and category choices survive.
        brand = new SaleBrandFilter(null);
        manufacturer = new SaleManufacturerFilter(null);
    }

    @Override
    public void resetFully() {
        // Sort offers default, name ascending and name descending, and starts on default.
        sort = new SortFilter(SortBy.DEFAULT, SortBy.NAME_ASC, SortBy.NAME_DESC);
        sort.select(SortBy.DEFAULT);
        categories = new SaleCategoriesFilter(null);
        categories.select(null);

        resetFilters();
    }

    public void setBox(String box) {
        this.box = box;
    }

    public SaleFilters setPromotionType(String type) {
        promotionType = type;
        return this;
    }

    public void setOfferHint(List<String> hintId) {
        this.offerHint = hintId;
    }

    /**
     * One row per position: S inner-joined to P on promotionId, kept for the current contractor
     * and only while validFrom < now < validTo, with now read as epoch milliseconds.
     */
    private static Where<ViewSaleInfo> createJoinTables(Select select) {
        return select
                .from(ViewSaleInfo.class).as("S")
                .innerJoin(ViewSalePositions.class).as("P").on(on(ViewSaleInfo_ViewTable.promotionId, "S").eq(on(ViewSalePositions_ViewTable.promotionId, "P")))
                .where(on(contractorId, "S").eq(DataSource.CONTRACTOR.get()))
                .and(on(validFrom, "S").lessThan(System.currentTimeMillis()))
                .and(on(validTo, "S").greaterThan(System.currentTimeMillis()));
    }

    @Override
    public List<ViewSaleInfo> filterElements() {
        // Selects every column of S; since applyFilters groups by promotion id, each promotion
        // comes back once however many of its positions matched.
        Where<ViewSaleInfo> where = createJoinTables(SQLite.select(DB.star("S")));
        return applyFilters(where, null).flowQueryList();
    }

    /**
     * Counts promotions, not positions: the grouped query returns one promotion id per promotion
     * and the list size is taken, so a promotion with three matching positions adds one.
     */
    public long filterElementsSize() {
        Where<ViewSaleInfo> where = createJoinTables(SQLite.select(on(ViewSaleInfo_ViewTable.promotionId, "S")));
        return applyFilters(where, null).queryList().size();
    }

    /**
     * The filter passed as except is skipped, compared by identity, and null skips none.
     * Conditions are added in order: categories, manufacturer, brand, one box or promotion-type
     * rule, offer hints, then sorting.
     */
    public Where<ViewSaleInfo> applyFilters(Where<ViewSaleInfo> where, BaseFilter<?> except) {
        if (categories != null && categories != except && categories.hasSelection()) {
            // Adds a condition only when the selected SAP ids are non-empty; a selection without
            // SAP ids filters nothing.
            List<String> selected = categories.getAllSelectedSapId();
            if (Conditions.notNullOrEmpty(selected)) {
                where = where.and(on(sapSubcategoryId, "P").in(selected));
            }
        }
        if (manufacturer != null && manufacturer != except && manufacturer.getSingleSelected() != null) {
            where = where.and(on(manufacturerName, "P").in(manufacturer.getSelected()));
        }

        if (brand != null && brand != except && brand.getSingleSelected() != null) {
            where = where.and(on(manufacturerBrand, "P").in(brand.getSelected()));
        }

        // The branches are exclusive and box wins, so with box "_newest" any promotionType is
        // ignored. Every box branch also excludes promotionKind "ZTP4", but the promotion-type
        // branch does not.
        if ("_newest".equals(box)) {
            where = where.and(on(validFrom, "S").greaterThanOrEq(SaleFilterKt.minusThreeDaysNewest()))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        } else if ("_ending".equals(box)) {
            where = where.and(on(validTo, "S").lessThanOrEq(SaleFilterKt.plusThreeDaysEnding()))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        } else if (!nullOrEmpty(box)) {
            where = where.and(on(ViewSaleInfo_ViewTable.box, "S").eq(box))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        } else if (!Util.nullOrEmpty(promotionType)) {
            where = where.and(on(ViewSaleInfo_ViewTable.promotionType, "S").eq(promotionType));
        }
        if (!nullOrEmpty(offerHint)) {
            where = where.and(on("S", ViewSaleInfo_ViewTable.promotionId).in(offerHint));
        }
        // Sorting applies only with a non-null selected sort that isn't the excluded filter.
        if (sort != null && sort != except && sort.getSingleSelected() != null) {
            switch (sort.getSingleSelected()) {
                // Depends on box: "_newest" orders by validFrom descending, "_ending" by validTo
                // ascending. Otherwise type "94" promotions come first, then newer validFrom, then
                // higher promotion id.
                case DEFAULT:
                    if ("_newest".equals(box)) {
                        where = where.orderBy(on(validFrom, "S"), false);
                    } else if ("_ending".equals(box)) {
                        where = where.orderBy(on(validTo, "S"), true);
                    } else {
                        where = where
                                .orderBy(hitsFirst())
                                .orderBy(on(validFrom, "S"), false)
                                .orderBy(on(ViewSaleInfo_ViewTable.promotionId, "S"), false);
                    }
                    break;
                // Name sorts use localized collation on labelOfAccord, so the order follows the
                // device locale.
                case NAME_ASC:
                    where = where.orderBy(OrderBy.fromProperty(on(labelOfAccord, "S")).collate(Collate.LOCALIZED).ascending());
                    break;
                case NAME_DESC:
                    where = where.orderBy(OrderBy.fromProperty(on(labelOfAccord, "S")).collate(Collate.LOCALIZED).descending());
                    break;
            }
        }
        where.groupBy(on(ViewSaleInfo_ViewTable.promotionId, "S"));
        // Every call adds the group by promotion id, even when sorting is skipped. groupBy changes
        // this Where in place, so its result isn't reassigned.
        return where;
    }

    // Promotions of type "94" are ordered before all others
    private OrderBy hitsFirst() {
        // The CASE yields 0 for type "94" and 1 for every other type, and the order uses that
        // number.
        return OrderBy.fromString(
                SQLite.caseWhen(on(ViewSaleInfo_ViewTable.promotionType, "S").eq("94"))
                        .then(0)
                        ._else(1)
                        .end().getQuery()
        );
    }

    /**
     * Filters like applyFilters for any query joined with S and P, but without the promotion-type
     * rule, sorting or grouping. Manufacturer and brand are skipped by the type of except, while
     * categories is skipped only for the identical object.
     */
    public <T> Where<T> applyFiltersPositions(Where<T> where, BaseFilter<?> except) {
        if (categories != null && categories != except && categories.hasSelection()) {
            List<String> selected = categories.getAllSelectedSapId();
            if (Conditions.notNullOrEmpty(selected)) {
                where = where.and(on(sapSubcategoryId, "P").in(selected));
            }
        }
        if (manufacturer != null && manufacturer.getSingleSelected() != null && !(except instanceof SaleManufacturerFilter)) {
            where = where.and(on(manufacturerName, "P").in(manufacturer.getSelected()));
        }

        if (brand != null && brand.getSingleSelected() != null && !(except instanceof SaleBrandFilter)) {
            where = where.and(on(manufacturerBrand, "P").in(brand.getSelected()));
        }

        if ("_newest".equals(box)) {
            where = where.and(on(validFrom, "S").greaterThanOrEq(SaleFilterKt.minusThreeDaysNewest()))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        } else if ("_ending".equals(box)) {
            where = where.and(on(validTo, "S").lessThanOrEq(SaleFilterKt.plusThreeDaysEnding()))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        } else if (!nullOrEmpty(box)) {
            where = where.and(on(ViewSaleInfo_ViewTable.box, "S").eq(box))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        }
        if (!nullOrEmpty(offerHint)) {
            where = where.and(on(ViewSaleInfo_ViewTable.promotionId.withTable(), "S").in(offerHint));
        }
        return where;

    }

    /**
     * Counts promotions in one box without joining positions, so each S row is one promotion and
     * no grouping is needed. A null or empty box counts every promotion that is valid now for the
     * contractor.
     */
    public static long getSizeOfBox(String box) {
        Where<ViewSaleInfo> where = SQLite.selectCountOf()
                .from(ViewSaleInfo.class).as("S")
                .where(on(contractorId, "S").eq(DataSource.CONTRACTOR.get()))
                .and(on(validFrom, "S").lessThan(System.currentTimeMillis()))
                .and(on(validTo, "S").greaterThan(System.currentTimeMillis()));
        return addQueryForBox(where, box).count();
    }

    /**
     * Holds the box rule shared with applyFilters, minus the promotion-type branch. "_newest"
     * keeps promotions starting on or after the value from minusThreeDaysNewest, and "_ending"
     * keeps those ending on or before plusThreeDaysEnding.
     */
    private static Where<ViewSaleInfo> addQueryForBox(Where<ViewSaleInfo> where, String box) {
        if ("_newest".equals(box)) {
            where = where.and(on(validFrom, "S").greaterThanOrEq(SaleFilterKt.minusThreeDaysNewest()))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        } else if ("_ending".equals(box)) {
            where = where.and(on(validTo, "S").lessThanOrEq(SaleFilterKt.plusThreeDaysEnding()))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        } else if (!nullOrEmpty(box)) {
            where = where.and(on(ViewSaleInfo_ViewTable.box, "S").eq(box))
                    .and(on(promotionKind, "S").notEq("ZTP4"));
        }
        return where;
    }

    /**
     * The caller chooses the columns; with group false the join yields one row per matching
     * position, so a promotion can repeat, while group true collapses them by promotion id.
     */
    public static Where<ViewSaleInfo> createQueryForBox(Select select, String box, boolean group) {
        Where<ViewSaleInfo> where = addQueryForBox(createJoinTables(select), box);
        if (group) {
            where.groupBy(on("S", ViewSaleInfo_ViewTable.promotionId));
        }
        return where;
    }

    @Override
    public long productCount() {
        // Counts the promotions that pass the current filters.
        return filterElementsSize();
    }

    /**
     * Lists categories that have sale positions under the current contractor: every PimCategory
     * column plus subcategorySAP values joined by group_concat under the alias subcategorySAPAll,
     * which PimCategorySap_QueryTable reads into the model. No date bounds are set here, and
     * callers add filters through applyFiltersPositions.
     */
    public Where<PimCategory> createSqlStatement() {
        return SQLite.select(star(),
                Method.group_concat(PimCategory_Table.subcategorySAP.withTable(), rawValue("\",\"")).as("subcategorySAPAll"))
                .from(PimCategory.class)
                .innerJoin(ViewSalePositions.class).as("P")
                .on(on(sapSubcategoryId, "P").eq(PimCategory_Table.subcategorySAP.withTable()))
                .leftOuterJoin(ViewSaleInfo.class).as("S")
                .on(on(ViewSaleInfo_ViewTable.promotionId.withTable(), "S")
                        .eq(on(ViewSalePositions_ViewTable.promotionId.withTable(), "P")))
                .where(on(ViewSaleInfo_ViewTable.contractorId, "S").eq(DataSource.CONTRACTOR.get()));
    }

    @Override
    public List<PimCategorySap> getChildrenForCategory(PimCategorySap category) {
        // A category with no deeper PIM id returns an empty list without querying.
        if (!category.hasChildren()) {
            return new ArrayList<>();
        }
        // Passing categories as except keeps the category filter's own selection out of the query
        // that builds its child list.
        Where<PimCategory> where = createSqlStatement();
        where = applyFiltersPositions(where, categories);
        return getChildrenForCategory(where, category);
    }

    @Override
    public List<String> getFilteringNames() {
        return super.getFilteringNames();
    }
}

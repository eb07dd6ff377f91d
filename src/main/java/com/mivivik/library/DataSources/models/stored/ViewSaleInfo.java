/*
 * Describes a sale header whose status is "3", together with its size, its contractor link, its
 * concatenated texts and an optional day-hit, all read through the view built from QUERY. QUERY
 * inner-joins the header to its size and contractor rows, so a header lacking either one is
 * excluded. Texts and day-hits are left-joined, so their absence only leaves those fields empty.
 * Besides the hit getters required by ViewSaleInfoExtra, the class derives package flags from
 * promotionKind and packageType. getBoxes runs a separate query that collects the current
 * contractor's box values.
 */
package com.mivivik.library.DataSources.models.stored;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.query.model.StringQuery;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.types.SaleType;
import com.mivivik.library.Modules.VerticalList.sale.ViewSaleInfoTextsHelperKt;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class ViewSaleInfo extends SaleHeader implements ViewSaleInfoExtra {
    /**
     * The T subquery joins each sale's text rows into one string separated by a single-space
     * literal, grouping per saleId with the rows ordered by number. A header linked to several
     * contractors yields one row per contractor. The status is compared as the string "3".
     */
    public static final Query QUERY = SQLite.
            select(
                    DB.on("H", SaleHeader_Table.promotionId).distinct(),
                    DB.star("H"),
                    DB.star("T"),
                    DB.star("C"),
                    DB.on("S", SaleSize_Table.countPositions),
					DB.star("HIT")
            ).from(SaleHeader.class).as("H")
             .innerJoin(SaleSize.class).as("S").on(DB.on("S", SaleSize_Table.promotionId).eq(DB.on("H",
            SaleHeader_Table.promotionId)))
             .innerJoin(SaleContractor.class).as("C").on(SaleHeader_Table.promotionId.withTable(DB.on("H")).
            eq(SaleContractor_Table.saleId.withTable(DB.on("C"))))
             .leftOuterJoin(
                     SQLite.select(Method.group_concat(SaleTexts_Table.text, DB.rawValue("\" \"")).as
                                   ("text"), Property.ALL_PROPERTY)
                           .from(SaleTexts.class)
                           .orderBy(SaleTexts_Table.number, true)
                           .groupBy(SaleTexts_Table.saleId)).as("T")
             .on(SaleHeader_Table.promotionId.withTable(DB.on("H")).eq(SaleTexts_Table.saleId.withTable(DB.on("T"))))
			.leftOuterJoin(DayHit.class).as("HIT").on(DB.on("HIT",DayHit_Table.hitPromotionId).eq(DB.on("H",SaleHeader_Table.promotionId)))
             .where(DB.on(SaleHeader_Table.status, "H").eq("3"));

    /**
     * Nullable because the day-hit join is optional.
     */
    Long hitDateTo;

    String hitPromotionName;
    String hitDescription;
    String hitState;
    String hitShopLimitUnit;
    Double hitShopLimitAmount;

    public String getNumber() {
        return number;
    }

    public String getTextId() {
        return textId;
    }

    String number;
    String textId;
    String text;
    String contractorId;

    /**
     * Taken from the size row S, which is the only column selected from that table.
     */
    int countPositions;


    @Override
    public String getText() {
        // Ignores the concatenated text column and returns whatever the helper produces for this
        // promotionId.
        return ViewSaleInfoTextsHelperKt.getViewSaleInfoProperText(promotionId);
    }

    @Override
    public String getPromotionName() {
        // The promotion name is read from the labelOfAccord column.
        return labelOfAccord;
    }

    @Override
    public Boolean isHitSync() {
        // The constant comes first, so a null promotionType yields false rather than an exception.
        return "94".equals(promotionType);
    }

    public String getContractorId() {
        return contractorId;
    }

    public boolean isFixedPackage() {
        // Both package flags also require isPackage. The packageType string test runs first and
        // short-circuits the SaleType lookup when it fails.
        return "1".equals(getPackageType()) && isPackage();
    }

    public boolean isGRO() {
        return "4".equals(packageType) && isPackage();
    }

    public boolean isPackage() {
        // Whether this sale counts as a package is decided by SaleType for its promotionKind.
        return SaleType.forId(this.getPromotionKind()).isPackage();
    }


    public static List<String> getBoxes() {
        // Runs the query as soon as it is called. It returns the distinct box values for headers
        // linked to the contractor from DataSource.CONTRACTOR, with status "3" and a kind other
        // than "ZTP4". The column is aliased as value and the rows are read as StringQuery. Null
        // or empty boxes are dropped, and a query with no matches gives an empty list.
        return Stream.of(SQLite.select(
                ViewSaleInfo_ViewTable.box
                        .distinct()
                        .as("value"))
                               .from(SaleHeader.class)
                               .innerJoin(SaleContractor.class).on(SaleHeader_Table.promotionId.withTable().eq(SaleContractor_Table.saleId.withTable()))
                               .where(SaleContractor_Table.contractorId.withTable().eq(DataSource.CONTRACTOR.get()))
                               .and(ViewSaleInfo_ViewTable.promotionKind.notEq("ZTP4"))
                               .and(SaleHeader_Table.status.eq("3"))
                               .queryCustomList(StringQuery.class))
                .map(StringQuery::getValue)
                .filter(Conditions::notNullOrEmpty)
                .toList();
    }

    @Override
    public Long getHitDateTo() {
        return hitDateTo;
    }

    @Override
    public String getHitPromotionName() {
        return hitPromotionName;
    }

    @Override
    public String getHitDescription() {
        return hitDescription;
    }

    @Override
    public String getHitState() {
        return hitState;
    }

    @Override
    public String getHitShopLimitUnit() {
        return hitShopLimitUnit;
    }

    @Override
    public Double getHitShopLimitAmount() {
        return hitShopLimitAmount;
    }

}

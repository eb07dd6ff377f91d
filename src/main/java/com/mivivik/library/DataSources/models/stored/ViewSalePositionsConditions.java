/*
 * Defines a read-only database view that pairs each offer row with the promotion header and
 * per-ware condition that apply to it for the same contractor. QUERY joins header H to condition P
 * on promotion id, P to offer O on ware id, and H to contractor C on promotion id. It then keeps
 * rows where C's contractor equals O's and H's status equals "3", and adds the
 * ViewUtils.IS_PACKAGE filter. The generated adapter uses QUERY as the view's creation SQL and
 * fills the fields below, plus the inherited offer fields, from each result row.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Class: ViewSalePositionsConditions
 * DSC: zarzadza widokiem
 */
public class ViewSalePositionsConditions extends OffersModel {

    /**
     * The two aliased columns, contractorId from C and wareId from P, give cursor columns the same
     * names the adapter reads, while O's star supplies every inherited offer column; a renamed
     * alias must be renamed in the adapter too.
     */
    public static final Query QUERY = SQLite.select(
        DB.on(SaleContractor_Table.contractorId, "C").as("contractorId"),
        DB.star("O"),
        SaleHeader_Table.promotionType,
        SaleHeader_Table.promotionKind,
        SaleHeader_Table.box,
        SaleHeader_Table.packageType,
        SaleHeader_Table.promotionId,
        SaleHeader_Table.validFrom,
        SaleHeader_Table.stablePricesWLC,
        DB.on(SaleConditions_Table.wareId, "P").as("wareId"))
        .from(SaleHeader.class).as("H")
        .innerJoin(SaleConditions.class).as("P").on(DB.on(SaleConditions_Table.saleId, "P")
            .eq(DB.on(SaleHeader_Table.promotionId, "H")))
        .innerJoin(OffersModel.class).as("O")
        .on(DB.on(SaleConditions_Table.wareId, "P").eq(DB.on(OffersModel_Table.wareId, "O")))
        .innerJoin(SaleContractor.class).as("C").on(DB.on(SaleContractor_Table.saleId, "C")
        .eq(DB.on(SaleHeader_Table.promotionId, "H")))
        .where(OperatorGroup.clause()
            .and(DB.on(SaleContractor_Table.contractorId, "C").eq(DB.on(OffersModel_Table.contractorId, "O")))
            .and(DB.on(SaleHeader_Table.status, "H").eq("3")))
        .and(ViewUtils.IS_PACKAGE);



    /**
     * Fields are package-private so the generated adapter in this package assigns them directly
     * from the cursor.
     */
    String promotionId;

    String wareId;

    String promotionKind;

    String promotionType;

    String packageType;

    String validFrom;

    float promoPrice;

    String box;

    boolean stablePricesWLC;

    public String getPromotionId() {
        return promotionId;
    }

    /**
     * Returns this view's own wareId, filled from the P.wareId alias; the join makes it equal to
     * the offer's ware id.
     */
    @Override
    public String getWareId() {
        return wareId;
    }

    public String getPromotionKind() {
        return promotionKind;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public float getPromoPrice() {
        return promoPrice;
    }

    public String getBox() {
        return box;
    }

    public boolean getStablePricesWLC() {
        return stablePricesWLC;
    }


}

/*
 * Models bonus sale positions: each row pairs a sale header with one of its bonus wares, that
 * ware's offer and a contractor of the sale. QUERY links header, bonus, offer and contractor rows
 * by promotion id and ware id. It keeps a row only when the sale's contractor is the offer's
 * contractor, the header status is "3", and the ViewUtils.IS_NOT_PACKAGE condition holds. Selected
 * columns are aliased to the field names, which is how the fields are filled.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ViewSalePositionsBonuses extends OffersModel {

    // Active (status "3") bonus sale positions matched to the contractor's offers, excluding packages
    public static final Query QUERY = SQLite.select(
            DB.on(SaleContractor_Table.contractorId, "C").as("contractorId"),
            DB.star("O"),
            SaleHeader_Table.promotionType,
            SaleHeader_Table.promotionKind,
            SaleHeader_Table.box,
            SaleHeader_Table.packageType,
            SaleHeader_Table.promotionId,
            SaleHeader_Table.validFrom,
            DB.on(SaleBonuses_Table.saleWareId, "P").as("wareId"),
            DB.on(SaleBonuses_Table.stablePricesWLC, "P").as("stablePricesWLC"))
            .from(SaleHeader.class).as("H")
            .innerJoin(SaleBonuses.class).as("P")
            .on(DB.on(SaleBonuses_Table.saleId, "P").eq(DB.on(SaleHeader_Table.promotionId, "H")))
            .innerJoin(OffersModel.class).as("O")
            .on(DB.on(SaleBonuses_Table.saleWareId, "P").eq(DB.on(OffersModel_Table.wareId, "O")))
            .innerJoin(SaleContractor.class).as("C")
            .on(DB.on(SaleContractor_Table.saleId, "C").eq(DB.on(SaleHeader_Table.promotionId, "H")))
            .where(OperatorGroup.clause()
                    .and(DB.on(SaleContractor_Table.contractorId, "C").eq(DB.on(OffersModel_Table.contractorId, "O")))
                    .and(DB.on(SaleHeader_Table.status, "H").eq("3")))
            .and(ViewUtils.IS_NOT_PACKAGE);

    String wareId;
    String promotionId;
    String promotionKind;
    String promotionType;
    String packageType;
    String validFrom;
    String box;
    float promoPrice;
    /**
     * This flag comes from the bonus row, so it can differ between wares of the same sale.
     */
    boolean stablePricesWLC;

    public String getPromotionId() {
        return promotionId;
    }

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

    public boolean isStablePricesWLC() {
        return stablePricesWLC;
    }
}

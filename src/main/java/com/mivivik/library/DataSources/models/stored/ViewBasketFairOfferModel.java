/*
 * A read-only row model for fair offers that sit in the basket, filled from the QUERY below. The
 * query joins offers to basket items and attaches an optional package-type fair promotion, giving
 * one row per ware. The ext fields carry extra columns, and the promotion flags and id list are
 * parsed from their combined strings on each call. Equality and hashing use only wareId, and the
 * bulletin, hit, group and shop-limit getters return fixed null or empty values.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.BasketOfferExtra;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ViewBasketFairOfferModel extends OffersModelFair implements OffersExtra, BasketOfferExtra {


    /**
     * The inner join keeps an offer only when a basket item matches both its ware and its
     * contractor. The left joins keep offers that have no bonus, leaving promotionId and
     * promotionKind null. The FAIR_PACKAGE filter sits in the SF join condition rather than a
     * where clause, so non-package sales null out those columns instead of dropping the row.
     * Grouping by wareId collapses several bonus rows into one row per ware.
     */
    public static final Query QUERY = SQLite.select(DB.star("OM"), DB.star("BI"),
            DB.on("SF", SaleFair_Table.promotionId).as("promotionId"),
            DB.on("SF", SaleFair_Table.promotionKind).as("promotionKind"))
            .from(OffersModelFair.class).as("OM")
            .innerJoin(BasketFairItem.class).as("BI").on(
                    DB.on("OM", OffersModelFair_Table.wareId).eq(DB.on("BI", BasketFairItem_Table.wareId)),
                    DB.on("OM", OffersModelFair_Table.contractorId).eq(DB.on("BI", BasketFairItem_Table.contractorId)))
            .leftOuterJoin(SaleBonuses.class).as("SB").on(
                    DB.on("SB", SaleBonuses_Table.saleWareId).
                            eq(DB.on("OM", OffersModel_Table.wareId)))
            .leftOuterJoin(SaleFair.class).as("SF").on(DB.on("SF", SaleFair_Table.promotionId).
                            eq(DB.on("SB", SaleBonuses_Table.saleId)),
                    DB.on("SF", SaleFair_Table.promotionKind).in(ViewUtils.FAIR_PACKAGE))
            .leftOuterJoin(SaleContractor.class).as("SC")
            .on(DB.on("SC", SaleContractor_Table.contractorId)
                    .eq(DB.on("OM", OffersModel_Table.contractorId))
            )
            .groupBy(DB.on("OM", OffersModel_Table.wareId));

    /**
     * Unlike most fields, count, nettoValue and bruttoValue can also be overwritten through their
     * setters after loading.
     */
    double count;

    @Override
    public double getCount() {
        return count;
    }

    double nettoValue;

    double bruttoValue;

    @Override
    public double getNettoValue() {
        return nettoValue;
    }

    @Override
    public double getBruttoValue() {
        return bruttoValue;
    }

    String promotionId;
    String promotionKind;
    String contractorWithLogin;
    String wareId;

    @Override
    public String getWareId() {
        return wareId;
    }

    String extContractorId;
    String extWareId;
    String extBestPromotionId;
    double extBestPromotionPrice;
    /**
     * Stored as raw combined strings; OffersModelsExtraReadOnly re-parses them on every getter
     * call instead of caching the result.
     */
    String extAllKinds;
    String extAllPromotions;
    int extPromotionsCount;
    String extSinglePromotionId;
    String extSinglePromotionKind;
    String extSinglePromotionType;
    long extOrderDate;
    double extQuantity;

    @Override
    public String getExtContractorId() {
        return extContractorId;
    }

    @Override
    public String getExtWareId() {
        return extWareId;
    }

    @Override
    public String getExtBestPromotionId() {
        return extBestPromotionId;
    }

    @Override
    public double getExtBestPromotionPrice() {
        return extBestPromotionPrice;
    }

    @Override
    public boolean isExtPricePromotion() {
        // Each kind check re-reads extAllKinds, so a null or empty value is handled by the helper
        // and not here.
        return OffersModelsExtraReadOnly.isExtPricePromotion(extAllKinds);
    }

    @Override
    public boolean isExtMultiPromotion() {
        return OffersModelsExtraReadOnly.isExtMultiPromotion(extAllKinds);
    }

    @Override
    public boolean isExtPackagePromotion() {
        return OffersModelsExtraReadOnly.isExtPackagePromotion(extAllKinds);
    }

    @Override
    public List<String> getExtPromotionIds() {
        return OffersModelsExtraReadOnly.getExtPromotionIds(extAllPromotions);
    }

    @Override
    public int getExtPromotionsCount() {
        return extPromotionsCount;
    }

    @Override
    public String getExtSinglePromotionId() {
        return extSinglePromotionId;
    }

    @Override
    public String getExtSinglePromotionKind() {
        return extSinglePromotionKind;
    }

    @Override
    public long getExtOrderDate() {
        return extOrderDate;
    }

    @Override
    public double getExtQuantity() {
        return extQuantity;
    }

    @Override
    public boolean isDayHit() {
        // Delegates to the shared DayHitsUtil instance, passing this whole model rather than
        // selected fields.
        return DayHitsUtil.INSTANCE.isDayHit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewBasketFairOfferModel)) return false;

        ViewBasketFairOfferModel that = (ViewBasketFairOfferModel) o;

        // Two rows are equal whenever their ware ids match, regardless of contractor or promotion.
        // Two rows that both have a null wareId are also equal.
        return getWareId() != null ? getWareId().equals(that.getWareId()) : that.getWareId() == null;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionKind() {
        return promotionKind;
    }

    public String getContractorWithLogin() {
        return contractorWithLogin;
    }


    @Override
    public int hashCode() {
        // Uses the same wareId rule as equals, with null hashing to 0, so rows stay consistent in
        // hash-based sets.
        return getWareId() != null ? getWareId().hashCode() : 0;
    }

    @Override
    public String getExtSinglePromotionType() {
        return extSinglePromotionType;
    }

    @Override
    public void setNettoValue(double value) {
        // Overwrites the value read from the row, and the new value lasts only in this instance.
        nettoValue = value;
    }

    @Override
    public void setBruttoValue(double value) {
        bruttoValue = value;
    }

    @Override
    public void setCount(double value) {
        count = value;
    }

    @Override
    public Double getBulletinBenefit() {
        // This view has no bulletin data, and the boxed null means unboxing into a primitive
        // double throws NullPointerException.
        return null;
    }

    @Override
    public String getBulletinImage() {
        return null;
    }

    @Override
    public Double getBulletinPriceAfter() {
        return null;
    }

    @Override
    public String getGroupId() {
        // Group id and type return an empty string rather than null, so string calls on them need
        // no null check.
        return "";
    }

    @Override
    public String getGroupType() {
        return "";
    }

    @Override
    public String getHitState() {
        // The hit getters give no day-hit details here, whereas isDayHit above does compute a
        // result.
        return null;
    }

    @Override
    public Double getHitNettoPrice() {
        return null;
    }

    @Override
    public String getHitPromotionName() {
        return null;
    }

    @Override
    public String getHitPromotionId() {
        return null;
    }

    @Override
    public Long getHitDateTo() {
        return null;
    }

    @Override
    public String getHitDescription() {
        return null;
    }

    @Override
    public String getShopLimitUnit() {
        // Shop limit unit and amount are always null for this model.
        return null;
    }

    @Override
    public Double getShopLimitAmount() {
        return null;
    }
}

/*
 * Holds one row of the basket offer view, read through the static QUERY. Each row is an offer
 * joined with its basket item and with optional promotion, last-order, day-hit and
 * partner-bulletin data. Query aliases such as extQuantity and bulletinImage match the
 * package-private field names that receive those columns. Getters mostly return fields as loaded,
 * but the promotion-kind and promotion-id getters parse stored strings through
 * OffersModelsExtraReadOnly, and isDayHit asks DayHitsUtil. Equality and hashing rest on the ware
 * id alone.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.BasketOfferExtra;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin_Table;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ViewBasketOffersModel extends OffersModel implements OffersExtra, BasketOfferExtra {

    /**
     * The inner join on BasketItem matches both ware id and contractor id, so only offers present
     * in the basket come back. Every other join is a left outer join, so an offer with no extra
     * promotion data, last order, day hit or bulletin still appears, with those columns null.
     * LastOrder, DayHit and PartnerBulletin are matched on the ware id alone, so several matching
     * rows for one ware would repeat the offer row.
     */
    public static final Query QUERY = SQLite.select(DB.star("HIT"), DB.star("OM"), DB.star("BI"), DB.star("OMERO"),
            DB.on("LO", LastOrder_Table.quantity).as("extQuantity"),
            DB.on("LO", LastOrder_Table.orderDate).as("extOrderDate"),
            DB.on("PB",  PartnerBulletin_Table.bulletinBenefit).as("bulletinBenefit"),
            DB.on("PB",  PartnerBulletin_Table.bulletinImage).as("bulletinImage"),
            DB.on("PB",  PartnerBulletin_Table.bulletinPriceAfter).as("bulletinPriceAfter")
            )
            .from(ViewOffersModelExcluded.class).as("OM")
            .innerJoin(BasketItem.class).as("BI") // JOIN

            .on(DB.on("OM", ViewOffersModelExcluded_ViewTable.wareId).eq(DB.on("BI", BasketItem_Table.wareId)) // ON
                    , DB.on("OM", ViewOffersModelExcluded_ViewTable.contractorId).eq(DB.on("BI", BasketItem_Table.contractorId))) // ON

            .leftOuterJoin(OffersModelsExtraReadOnly.class).as("OMERO") // JOIN

            .on(DB.on("OM", ViewOffersModelExcluded_ViewTable.wareId).eq(DB.on("OMERO", OffersModelsExtraReadOnly_Table.extWareId)) // ON
                    , DB.on("OM", ViewOffersModelExcluded_ViewTable.contractorId).eq(DB.on("OMERO", OffersModelsExtraReadOnly_Table.extContractorId))) // ON

            .leftOuterJoin(LastOrder.class).as("LO").on(DB.on("LO", LastOrder_Table.offerId).eq(DB.on("OM", ViewOffersModelExcluded_ViewTable.wareId)))
            .leftOuterJoin(DayHit.class).as("HIT").on(DB.on("HIT", DayHit_Table.hitProductId).eq(DB.on("OM", ViewOffersModelExcluded_ViewTable.wareId)))
            .leftOuterJoin(PartnerBulletin.class).as("PB").on(DB.on("PB", PartnerBulletin_Table.bulletinGoodId).eq(DB.on("OM", ViewOffersModelExcluded_ViewTable.wareId)));


    String wareId;
    String extWareId;
    String extContractorId;
    /**
     * Together with extOrderDate, filled from the LO join through the extQuantity and extOrderDate
     * aliases.
     */
    double extQuantity;
    long extOrderDate;
    int couponId;
    public double count;
    int couponAmount;
    double nettoValue;
    double bruttoValue;
    String groupType;
    String groupId;
    String contractorWithLogin;

    // best promotion
    String extBestPromotionId;
    double extBestPromotionPrice;

    // all promotions
    String extAllPromotions;
    /**
     * Both this and the promotion-id string above are encoded strings. The isExt...Promotion
     * checks parse this one on every call, and no result is cached.
     */
    String extAllKinds;
    // single promotion
    String extSinglePromotionId;
    String extSinglePromotionKind;
    String extSinglePromotionType;
    int extPromotionsCount;

    @Override
    public String getExtBestPromotionId() {
        return extBestPromotionId;
    }

    @Override
    public String getWareId() {
        return wareId;
    }

    @Override
    public String getExtContractorId() {
        return extContractorId;
    }

    @Override
    public String getExtWareId() {
        return extWareId;
    }


    @Override
    public double getExtBestPromotionPrice() {
        return extBestPromotionPrice;
    }

    @Override
    public boolean isExtPricePromotion() {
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
        // Hands this row to the DayHitsUtil singleton, so the answer is computed there and not
        // read from a field.
        return DayHitsUtil.INSTANCE.isDayHit(this);
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    @Override
    public double getCount() {
        return count;
    }

    public String getContractorWithLogin() {
        return contractorWithLogin;
    }

    @Override
    public double getNettoValue() {
        return nettoValue;
    }

    @Override
    public double getBruttoValue() {
        return bruttoValue;
    }

    @Override
    public String getGroupType() {
        return groupType;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    /**
     * Netto, brutto and count can be overwritten after loading. These setters change only this
     * object and issue no database write.
     */
    @Override
    public void setNettoValue(double nettoValue) {
        this.nettoValue = nettoValue;
    }

    @Override
    public void setBruttoValue(double bruttoValue) {
        this.bruttoValue = bruttoValue;
    }

    @Override
    public void setCount(double count) {
        this.count = count;
    }


    /**
     * The hit fields are boxed, so they can stay null when the left join finds no DayHit for the
     * ware.
     */
    Double hitNettoPrice;

    String hitPromotionName;

    Long hitDateTo;

    String hitDescription;

    String hitPromotionId;

    String hitState;

    String hitShopLimitUnit;

    Double hitShopLimitAmount;

    /**
     * Bulletin values come from the PB aliases in QUERY and are null when no bulletin matches the
     * ware id.
     */
    Double bulletinBenefit;

    String bulletinImage;

    Double bulletinPriceAfter;

    @Override
    public Double getHitNettoPrice() {
        return hitNettoPrice;
    }

    /**
     * Returns this, so it can be chained with setHitPromotionId.
     */
    public ViewBasketOffersModel setHitNettoPrice(Double hitNettoPrice) {
        this.hitNettoPrice = hitNettoPrice;
        return this;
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
    public String getHitPromotionId() {
        return hitPromotionId;
    }

    public ViewBasketOffersModel setHitPromotionId(String hitPromotionId) {
        this.hitPromotionId = hitPromotionId;
        return this;
    }

    @Override
    public String getHitState() {
        return hitState;
    }

    /**
     * Reads hitShopLimitUnit under a name without the hit prefix.
     */
    @Override
    public String getShopLimitUnit() {
        return hitShopLimitUnit;
    }

    @Override
    public Double getShopLimitAmount() {
        return hitShopLimitAmount;
    }

    @Override
    public Double getBulletinBenefit() {
        return bulletinBenefit;
    }

    @Override
    public String getBulletinImage() {
        return bulletinImage;
    }

    @Override
    public Double getBulletinPriceAfter() {
        return bulletinPriceAfter;
    }

    /**
     * Equality looks only at the ware id, ignoring contractor, count and promotion data, and two
     * rows with null ids are equal. For example, rows for ware "A" from contractors 1 and 2
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewBasketOffersModel)) {
            return false;
        }
        ViewBasketOffersModel other = (ViewBasketOffersModel) obj;

        return getWareId() != null ? getWareId().equals(other.getWareId()) : other.getWareId() == null;
    }

    /**
     * Kept consistent with equals: a null ware id hashes to 0, otherwise the id's own hash is
     * used, so equal rows share a hash.
     */
    @Override
    public int hashCode() {
        return getWareId() != null ? getWareId().hashCode() : 0;
    }

    @Override
    public String getExtSinglePromotionType() {
        return extSinglePromotionType;
    }
}

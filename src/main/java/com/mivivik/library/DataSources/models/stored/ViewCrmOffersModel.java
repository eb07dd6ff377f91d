/*
 * Holds one row of the offers that sit on shopping lists of type "sdc", read through the static
 * QUERY. Each row is joined with optional promotion, last-order, day-hit and partner-bulletin
 * data. Rows come back ordered by list position order, then by ware name. Getters return the
 * loaded fields, except that the promotion-kind and promotion-id checks parse stored strings
 * through OffersModelsExtraReadOnly and isDayHit defers to DayHitsUtil. Amount is the only value
 * with a setter.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin_Table;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ViewCrmOffersModel extends BaseViewOffersModel {

    /**
     * Passed unchanged to limit at the end of QUERY.
     */
    private static final int CRM_LIMIT = -1;
    /**
     * The inner join on ShoppingListPosition keeps only offers whose ware and contractor match a
     * position, and the IN subselect restricts positions to lists of type "sdc". An offer on
     * several such positions therefore appears once per position. OffersModelsExtraReadOnly and
     * LastOrder are referenced without an alias, and LastOrder is matched on the ware id only.
     * Both orderBy calls pass true, sorting ascending.
     */
    public static final Query QUERY = SQLite.select(DB.star("OM"), DB.star("HIT"), DB.star("OffersModelsExtraReadOnly")
            , LastOrder_Table.quantity.as("extQuantity"), LastOrder_Table.orderDate.as("extOrderDate")
            , DB.on("PB", PartnerBulletin_Table.bulletinBenefit).as("bulletinBenefit")
            , DB.on("PB", PartnerBulletin_Table.bulletinImage).as("bulletinImage")
            , DB.on("PB", PartnerBulletin_Table.bulletinPriceAfter).as("bulletinPriceAfter")
    )
            .from(OffersModel.class).as("OM")

            .leftOuterJoin(OffersModelsExtraReadOnly.class) // JOIN
            .on(DB.on("OM", OffersModel_Table.wareId).eq(OffersModelsExtraReadOnly_Table.extWareId)
                    , DB.on("OM", OffersModel_Table.contractorId).eq(OffersModelsExtraReadOnly_Table.extContractorId)) // ON

            .innerJoin(ShoppingListPosition.class).as("SL")

            .on(DB.on("SL", ShoppingListPosition_Table.shoppingList_id).in(SQLite.select(ShoppingList_Table.id).from(ShoppingList.class).where(ShoppingList_Table.type.eq("sdc")))
                    , DB.on("OM", OffersModel_Table.wareId).eq(DB.on("SL", ShoppingListPosition_Table.wareId))
                    , DB.on("OM", OffersModel_Table.contractorId).eq(DB.on("SL", ShoppingListPosition_Table.shoppingList_contractorId)))

            .leftOuterJoin(LastOrder.class).on(LastOrder_Table.offerId.eq(DB.on("OM", OffersModel_Table.wareId)))


            .leftOuterJoin(DayHit.class).as("HIT").on(DB.on("HIT", DayHit_Table.hitProductId).eq(DB.on("OM", OffersModel_Table.wareId)))
            .leftOuterJoin(PartnerBulletin.class).as("PB").on(DB.on("PB", PartnerBulletin_Table.bulletinGoodId).eq(DB.on("OM", OffersModel_Table.wareId)))

            .orderBy(ShoppingListPosition_Table.order, true)
            .orderBy(DB.on("OM", OffersModel_Table.wareName), true)
            .limit(CRM_LIMIT);

    /**
     * The only field here with a setter, so callers can adjust it after loading through setAmount.
     */
    double amount;
    String wareId;

    public double getAmount() {
        return amount;
    }

    @Override
    public String getWareId() {
        return wareId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public String getExtContractorId() {
        return extContractorId;
    }

    @Override
    public String getExtWareId() {
        return extWareId;
    }

    /**
     * These come from the OffersModelsExtraReadOnly left join and are null when no extra row
     * matches both ware and contractor.
     */
    String extContractorId;
    String extWareId;

    @Override
    public String getExtBestPromotionId() {
        return extBestPromotionId;
    }

    @Override
    public double getExtBestPromotionPrice() {
        return extBestPromotionPrice;
    }

    /**
     * Parses extAllKinds on every call, and no result is cached.
     */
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

    /**
     * Hands this row to the DayHitsUtil singleton, so the result is computed there and not read
     * from a field.
     */
    @Override
    public boolean isDayHit() {
        return DayHitsUtil.INSTANCE.isDayHit(this);
    }

    /**
     * Uses the same static helper as the basket model, so both models yield promotion ids in the
     * same form.
     */
    @Override
    public List<String> getExtPromotionIds() {
        return OffersModelsExtraReadOnly.getExtPromotionIds(extAllPromotions);
    }

    // best promotions
    String extBestPromotionId;
    double extBestPromotionPrice;
    // multiple promotions
    String extAllPromotions;
    String extAllKinds;
    // single promotion
    String extSinglePromotionId;
    String extSinglePromotionKind;
    String extSinglePromotionType;
    int extPromotionsCount;
    // last order
    long extOrderDate;
    /**
     * Together with extOrderDate, filled from the LastOrder columns aliased in QUERY.
     */
    double extQuantity;

    /**
     * Boxed hit values stay null when the left join finds no DayHit for the ware.
     */
    Double hitNettoPrice;

    Long hitDateTo;

    String hitPromotionName;

    String hitDescription;

    String hitPromotionId;

    String hitState;

    String hitShopLimitUnit;

    Double hitShopLimitAmount;

    /**
     * Bulletin values arrive through the PB aliases and are null when no bulletin matches the ware
     * id.
     */
    Double bulletinBenefit;

    String bulletinImage;

    Double bulletinPriceAfter;

    @Override
    public Double getHitNettoPrice() {
        return hitNettoPrice;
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

    @Override
    public String getExtSinglePromotionType() {
        return extSinglePromotionType;
    }
}

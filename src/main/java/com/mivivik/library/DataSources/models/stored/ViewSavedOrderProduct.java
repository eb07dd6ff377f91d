/*
 * Models one product line of a user's saved order, joined with its current offer, extra promotion
 * data, day-hit record and partner bulletin, and read through the DBFlow query in QUERY. The query
 * starts from UserSavedOrderPosition and left-joins the other tables, so saved positions with no
 * matching offer are still returned. The fields filled from that result are exposed through the
 * OffersExtra getters, and promotion kinds and id lists are parsed from stored strings by
 * OffersModelsExtraReadOnly helpers. Equality and hashing depend on wareId alone.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin_Table;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ViewSavedOrderProduct extends OffersModel implements OffersExtra {
    /**
     * The CASE gives 1 when a joined OffersModel row exists and 0 otherwise, and that value fills
     * inOffer. For example, a saved position whose ware has no offer row gets 0 there, and every
     * offer, extra, hit and bulletin column comes back NULL. Extras are matched on both ware and
     * contractor id, but day hits and bulletins only on ware id, so two hits for one ware would
     * give two result rows.
     */
    public static final Query QUERY = SQLite.select(DB.star(),
            SQLite.caseWhen(OffersModel_Table.wareId.withTable().isNotNull()).then(1)._else(0).end().as("inOffer")
    ).from(UserSavedOrderPosition.class)
            .leftOuterJoin(OffersModel.class).on(OffersModel_Table.wareId.withTable().eq(UserSavedOrderPosition_Table.wareId.withTable()))
            .leftOuterJoin(OffersModelsExtraReadOnly.class).on(OffersModel_Table.wareId.withTable().eq(OffersModelsExtraReadOnly_Table.extWareId.withTable()), OffersModel_Table.contractorId.withTable().eq(OffersModelsExtraReadOnly_Table.extContractorId.withTable()))
            .leftOuterJoin(DayHit.class).on(DayHit_Table.hitProductId.withTable().eq(OffersModel_Table.wareId.withTable()))
            .leftOuterJoin(PartnerBulletin.class).on(PartnerBulletin_Table.bulletinGoodId.withTable().eq(OffersModel_Table.wareId.withTable()));

    @Column
    String name;

    @Column
    boolean inOffer;

    @Column
    String wareId;

    @Column
    long userSavedOrderId;

    @Column
    float count;

    @Column
    double extQuantity;

    @Column
    long extOrderDate;

    @Column
    String extSinglePromotionId;
    @Column
    String extSinglePromotionKind;
    @Column
    String extSinglePromotionType;

    @Column
    double extBestPromotionPrice;
    @Column
    String extContractorId;
    @Column
    String extWareId;
    @Column
    String extBestPromotionId;
    @Column
    String extAllKinds;
    @Column
    String extAllPromotions;
    @Column
    int extPromotionsCount;
    /**
     * Boxed so that the value can stay null when the left join finds no day-hit row, instead of
     * reading as zero.
     */
    @Column
    Double hitNettoPrice;
    @Column
    Long hitDateTo;
    @Column
    String hitPromotionName;
    @Column
    String hitDescription;
    @Column
    String hitPromotionId;
    @Column
    String hitState;

    @Column
    String hitShopLimitUnit;
    @Column
    Double hitShopLimitAmount;

    @Column
    String bulletinImage;

    /**
     * Boxed for the same reason, since a ware may have no partner bulletin row.
     */
    @Column
    Double bulletinBenefit;

    @Column
    Double bulletinPriceAfter;

    public String getName() {
        return name;
    }

    public boolean isInOffer() {
        return inOffer;
    }

    @Override
    public String getWareId() {
        return wareId;
    }

    public long getUserSavedOrderId() {
        return userSavedOrderId;
    }

    public float getCount() {
        return count;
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
    public String getExtBestPromotionId() {
        return extBestPromotionId;
    }

    @Override
    public double getExtBestPromotionPrice() {
        return extBestPromotionPrice;
    }

    @Override
    public boolean isExtPricePromotion() {
        // Not a stored flag: the answer is worked out each call from the extAllKinds string by the
        // shared helper. The two checks that follow work the same way.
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
        // The list is parsed from the extAllPromotions string on every call, so callers should not
        // expect the same list instance twice.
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
        // Not a column: DayHitsUtil decides from this whole object, so the result can depend on
        // the hit fields below.
        return DayHitsUtil.INSTANCE.isDayHit(this);
    }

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
     * The interface getter names drop the hit prefix, but they read the day-hit shop limit
     * columns.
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
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also returns false for null.
        if (!(obj instanceof ViewSavedOrderProduct)) return false;

        ViewSavedOrderProduct that = (ViewSavedOrderProduct) obj;
        // Only wareId is compared, and two null ids count as equal. Two saved positions for the
        // same ware therefore compare equal even when userSavedOrderId or count differ.
        return getWareId() != null ? getWareId().equals(that.getWareId()) : that.getWareId() == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null wareId hashes to 0, and equal ids give equal hashes.
        return getWareId() != null ? getWareId().hashCode() : 0;
    }

    /**
     * Looks up one row by ware id and by the contractor currently held in DataSource.CONTRACTOR.
     * querySingle returns the first match, or null when nothing matches.
     */
    public static ViewSavedOrderProduct from(String wareId) {
        return SQLite.select()
                .from(ViewSavedOrderProduct.class)
                .where(ViewOffersModel_ViewTable.wareId.eq(wareId))
                .and(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle();
    }

    @Override
    public String getExtSinglePromotionType() {
        return extSinglePromotionType;
    }
}

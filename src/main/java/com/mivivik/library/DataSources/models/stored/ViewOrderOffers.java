/*
 * Represents one offer together with its order line, optional promotion extras, day-hit data and
 * bulletin data, all read through the view defined by QUERY. QUERY inner-joins offers to order
 * offers, so only offers that appear in an order are returned. The remaining three sources are
 * left-joined, so their fields stay empty when no row matches. The overridden getters expose these
 * joined columns. Promotion-kind checks are delegated to static helpers on
 * OffersModelsExtraReadOnly, and the day-hit check is delegated to DayHitsUtil. Equality and
 * hashing are keyed on wareId.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin_Table;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.Serializable;
import java.util.List;

public class ViewOrderOffers extends OffersModel implements OffersExtra, Serializable {
    /**
     * Selects every column of all joined tables. The extras join needs both wareId and
     * contractorId to match, while the day-hit and bulletin joins match on the ware id alone.
     * Several hit or bulletin rows for one ware therefore yield several result rows for the same
     * offer.
     */
    public static final Query QUERY = SQLite.select()
            .from(OffersModel.class).as("OM")
            .innerJoin(OrderOffer.class).as("OO").on(DB.on("OM",OffersModel_Table.wareId).
        eq(DB.on("OO",OrderOffer_Table.wareId)))
            .leftOuterJoin(OffersModelsExtraReadOnly.class).as("OMERO").on(
        DB.on("OM",OffersModel_Table.wareId).eq(DB.on("OMERO",OffersModelsExtraReadOnly_Table.extWareId)),
        DB.on("OM",OffersModel_Table.contractorId).eq(DB.on("OMERO",OffersModelsExtraReadOnly_Table.extContractorId)))

            .leftOuterJoin(DayHit.class).
        as("HIT").on(DB.on("HIT",DayHit_Table.hitProductId).eq(DB.on("OM",OffersModel_Table.wareId)))
            .leftOuterJoin(PartnerBulletin.class).
        as("PB").on(DB.on("PB",PartnerBulletin_Table.bulletinGoodId).eq(DB.on("OM",OffersModel_Table.wareId)));




    /**
     * Boxed types can hold null, which is what a left join yields when no hit or bulletin row
     * matches.
     */
    String hitDescription;
    Double bulletinBenefit;
    Double bulletinPriceAfter;
    String bulletinImage;

    Double hitNettoPrice;

    Long hitDateTo;

    String hitPromotionName;

    String hitPromotionId;
    String hitShopLimitUnit;
    Double hitShopLimitAmount;
    String hitState;

    /**
     * Mutable quantity set through setCount. It takes part in equals only when wareId is null.
     */
    double count;

    String wareId;

    /**
     * Columns from the extras join. extAllKinds and extAllPromotions are kept as raw strings and
     * parsed on demand by the helper calls below.
     */
    String extContractorId;
    String extWareId;
    String extBestPromotionId;
    double extBestPromotionPrice;
    int extPromotionsCount;
    String extSinglePromotionId;
    String extSinglePromotionKind;
    String extSinglePromotionType;
    String extAllKinds;
    String extAllPromotions;
    long extOrderDate;
    double extQuantity;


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
    public String getExtBestPromotionId() {
        return extBestPromotionId;
    }

    @Override
    public double getExtBestPromotionPrice() {
        return extBestPromotionPrice;
    }

    @Override
    public boolean isExtPricePromotion() {
        // The rule for reading extAllKinds lives in the static helper on
        // OffersModelsExtraReadOnly, so this class and that one apply the same test.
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
        // The list is rebuilt from extAllPromotions on each call rather than stored.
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
        return DayHitsUtil.INSTANCE.isDayHit(this);
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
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
        // The instanceof test also rejects null, so equals(null) is false.
        if(!(obj instanceof ViewOrderOffers))
            return false;

        ViewOrderOffers other = ((ViewOrderOffers) obj);
        // When this side has a wareId, only wareId decides: two rows for ware W1 with counts 2 and
        // 5 are equal. When this side has no wareId, the other side must also lack one and have
        // the same count. So null with count 2 equals null with count 2, but not null with count
        // 5.
        return this.wareId != null ? this.wareId.equals(other.wareId) : (other.wareId == null && this.count == other.count);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: objects equal by wareId share its hash, and every object without
        // a wareId hashes to 0.
        return this.getWareId() != null ? this.getWareId().hashCode() : 0;
    }

	@Override
	public String getExtSinglePromotionType() {
		return extSinglePromotionType;
	}
}

/*
 * Read-only view of stored offers, each widened with extra promotion data, last order, brand, PIM
 * category names, day-hit promotion and partner bulletin values, all pulled in by the left joins
 * in QUERY. Joined columns are aliased to the field names declared here, so a loaded row fills
 * these fields directly. Getters expose the values, and several promotion checks and the promotion
 * id list are derived on every call by parsing the packed extAllKinds and extAllPromotions
 * strings. Equality and hashing use wareId alone. The from factory looks up one offer in the view
 * for the contractor currently held in DataSource.CONTRACTOR.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.sources.SortDbViews;
import com.mivivik.library.Rest.model.ProductBrand;
import com.mivivik.library.Rest.model.ProductBrand_Table;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin_Table;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

@SortDbViews(priority = 1)
public class ViewOffersModel extends BaseViewOffersModel {

    /**
     * Receives the offer's ware id from the view row; from() filters on this column, and equals
     * and hashCode compare it.
     */
    @Column
    String wareId;

    @Column
    String extContractorId;
    @Column
    String extWareId;
    @Column
    String extBestPromotionId;
    @Column
    double extBestPromotionPrice;
    /**
     * Packed text of all promotion kinds for the offer; it is never returned as is, and the
     * isExt...Promotion checks parse it again on every call.
     */
    @Column
    String extAllKinds;
    @Column
    String extSinglePromotionType;
    @Column
    protected int extPromotionsCount;
    @Column
    String extSinglePromotionId;
    @Column
    String extSinglePromotionKind;
    /**
     * Packed list of promotion ids; getExtPromotionIds turns it into a List each time it is
     * called, so each call builds a new result from this string.
     */
    @Column
    String extAllPromotions;
    
    @Column
    long extOrderDate;
    @Column
    double extQuantity;
    
    @Column
    String extBrandName;
    
    //pim categories
    @Column
    String extPimLevel1Name;
    @Column
    String extPimLevel2Name;
    @Column
    String extPimLevel3Name;

    
    // DayHit columns
    @Column
    Double hitNettoPrice;
    /**
     * The hit fields, like hitNettoPrice above, use boxed types so that an offer with no matching
     * DayHit row can keep null in them rather than zero.
     */
    @Column
    String hitPromotionId;

    @Column
    String hitState;
    @Column
    String hitDescription;
    @Column
    Long hitDateTo;
    @Column
    Double hitShopLimitAmount;
    @Column
    String hitShopLimitUnit;
    @Column
    String hitPromotionName;
    
    /**
     * Bulletin values are boxed for the same reason: an offer with no PartnerBulletin match can be
     * told apart from one whose benefit or price is zero.
     */
    @Column
    Double bulletinBenefit;
    @Column
    String bulletinImage;
    @Column
    Double bulletinPriceAfter;
    
    
    /**
     * All joins are left outer joins, so an offer missing its extras, order, brand, category, hit
     * or bulletin still appears, with nulls in those columns. The extras join needs both ware id
     * and contractor id to match. The other joins key on ware id, or on the SAP subcategory id for
     * PIM categories. When several rows of a joined table match one offer, the offer appears once
     * per match.
     */
    public static final Query QUERY =
            SQLite.select(DB.star(OffersModel.class),
                    DB.star(DayHit.class),
                    DB.star("OffersModelsExtraReadOnly"),
                    LastOrder_Table.quantity.as("extQuantity"),
                    LastOrder_Table.orderDate.as("extOrderDate"),
                    ProductBrand_Table.brand.as("extBrandName"),
                    PimCategory_Table.level1Name.as("extPimLevel1Name"),
                    PimCategory_Table.level2Name.as("extPimLevel2Name"),
                    PimCategory_Table.level3Name.as("extPimLevel3Name"),
                    PartnerBulletin_Table.bulletinBenefit.as("bulletinBenefit"),
                    PartnerBulletin_Table.bulletinImage.as("bulletinImage"),
                    PartnerBulletin_Table.bulletinPriceAfter.as("bulletinPriceAfter"))
            .from(OffersModel.class)
            .leftOuterJoin(OffersModelsExtraReadOnly.class).on(OffersModel_Table.wareId.eq(OffersModelsExtraReadOnly_Table.extWareId),
                    OffersModel_Table.contractorId.eq(OffersModelsExtraReadOnly_Table.extContractorId))
            .leftOuterJoin(LastOrder.class).on(LastOrder_Table.offerId.eq(OffersModel_Table.wareId))
            .leftOuterJoin(ProductBrand.class).on(ProductBrand_Table.brandWareId.eq(OffersModel_Table.wareId))
            .leftOuterJoin(PimCategory.class).on(PimCategory_Table.subcategorySAP.eq(OffersModel_Table.sapSubcategoryId))
            .leftOuterJoin(DayHit.class).on(DayHit_Table.hitProductId.eq(OffersModel_Table.wareId))
            .leftOuterJoin(PartnerBulletin.class).on(PartnerBulletin_Table.bulletinGoodId.eq(OffersModel_Table.wareId));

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

    /**
     * Nothing is cached; each call hands the raw extAllKinds text to OffersModelsExtraReadOnly to
     * decide. The multi and package checks below work the same way.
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

    /**
     * Setters return this so calls can be chained, for example setWareId(id).setExtQuantity(2.0).
     * The brand, PIM, hit and bulletin fields have no setters here and are filled from query
     * columns.
     */
    @Override
    public ViewOffersModel setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public ViewOffersModel setExtContractorId(String extContractorId) {
        this.extContractorId = extContractorId;
        return this;
    }

    public ViewOffersModel setExtWareId(String extWareId) {
        this.extWareId = extWareId;
        return this;
    }

    public ViewOffersModel setExtBestPromotionId(String extBestPromotionId) {
        this.extBestPromotionId = extBestPromotionId;
        return this;
    }

    public ViewOffersModel setExtBestPromotionPrice(double extBestPromotionPrice) {
        this.extBestPromotionPrice = extBestPromotionPrice;
        return this;
    }

    public ViewOffersModel setExtAllKinds(String extAllKinds) {
        this.extAllKinds = extAllKinds;
        return this;
    }

    public ViewOffersModel setExtPromotionsCount(int extPromotionsCount) {
        this.extPromotionsCount = extPromotionsCount;
        return this;
    }

    public ViewOffersModel setExtSinglePromotionId(String extSinglePromotionId) {
        this.extSinglePromotionId = extSinglePromotionId;
        return this;
    }

    public ViewOffersModel setExtSinglePromotionKind(String extSinglePromotionKind) {
        this.extSinglePromotionKind = extSinglePromotionKind;
        return this;
    }

    public ViewOffersModel setExtAllPromotions(String extAllPromotions) {
        this.extAllPromotions = extAllPromotions;
        return this;
    }

    public ViewOffersModel setExtOrderDate(long extOrderDate) {
        this.extOrderDate = extOrderDate;
        return this;
    }

    public ViewOffersModel setExtQuantity(double extQuantity) {
        this.extQuantity = extQuantity;
        return this;
    }

    /**
     * Unlike most getters here these do not override anything. They return the aliased
     * ProductBrand and PimCategory columns, which are null when the left join found no match.
     */
    public String getExtBrandName() { return extBrandName; }

    public String getExtPimLevel1Name() { return extPimLevel1Name; }

    public String getExtPimLevel2Name() { return extPimLevel2Name; }

    public String getExtPimLevel3Name() { return extPimLevel3Name; }
    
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
    public long getExtOrderDate() { return extOrderDate; }

    @Override
    public double getExtQuantity() { return extQuantity; }

    /**
     * Delegates the decision to DayHitsUtil by passing this whole model, so the result depends on
     * the hit fields already loaded here.
     */
    @Override
    public boolean isDayHit() {
        return DayHitsUtil.INSTANCE.isDayHit(this);
    }

    @Override
    public Double getBulletinBenefit() { return bulletinBenefit; }

    @Override
    public String getBulletinImage() { return bulletinImage; }

    @Override
    public Double getBulletinPriceAfter() { return  bulletinPriceAfter; }

    /**
     * Identity is wareId only, so two view rows for the same ware are equal even if their
     * contractor, promotion or hit columns differ, and they collapse into one entry in a HashSet.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewOffersModel)) return false;

        ViewOffersModel that = (ViewOffersModel) o;

        // Null-safe comparison: two models with null wareId count as equal.
        return getWareId() != null ? getWareId().equals(that.getWareId()) : that.getWareId() == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: a null wareId hashes to 0, so every model without an id falls into the
        // same bucket.
        return getWareId() != null ? getWareId().hashCode() : 0;
    }

    /**
     * Filters by both ware id and the current contractor. querySingle yields at most one model;
     * with several matching rows only one is returned, and with none the result is null.
     */
    public static ViewOffersModel from(String offerId) {
        return SQLite.select().from(ViewOffersModel.class).where(ViewOffersModel_ViewTable.wareId.eq(offerId))
                .and(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle();
    }

    @Override
    public String getExtSinglePromotionType() {
        return extSinglePromotionType;
    }
}

/*
 * Models one sale position row that carries offer data plus extra promotion, last-order, day-hit
 * and partner-bulletin columns. QUERY starts from the internal sale-position table and left-joins
 * the other sources by ware id, so each field here receives a selected column. The static `from*`
 * finders fetch one row by ware id and the current contractor, then narrow by box, promotion or
 * PIM category. The promotion-kind checks parse the `extAllKinds` and `extAllPromotions` strings
 * through OffersModelsExtraReadOnly, and equality uses the ware id alone.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Modules.Office.offers.OfficeOffersFragment;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin;
import com.mivivik.library.Rest.model.partner_bulletin.PartnerBulletin_Table;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

public class ViewSalePositions extends OffersModel implements OffersExtra {
    // Sale positions joined with extra offer data, last orders, day hits and partner bulletins
    public static final Query QUERY = SQLite.select(
            DB.star("VSPI2T"),
            DB.star("OMERO"),
            DB.star("HIT"),
            LastOrder_Table.quantity.as("extQuantity"), LastOrder_Table.orderDate.as("extOrderDate"),
            DB.on("PB", PartnerBulletin_Table.bulletinBenefit).as("bulletinBenefit"),
            DB.on("PB", PartnerBulletin_Table.bulletinImage).as("bulletinImage"),
            DB.on("PB", PartnerBulletin_Table.bulletinPriceAfter).as("bulletinPriceAfter"))
            .from(ViewSalePositionsInternal2Table.class).as("VSPI2T")
            .leftOuterJoin(OffersModelsExtraReadOnly.class).as("OMERO")
            .on(
                    DB.on("VSPI2T", OffersModel_Table.wareId).eq(DB.on("OMERO", OffersModelsExtraReadOnly_Table.extWareId)),
                    DB.on("VSPI2T", OffersModel_Table.contractorId).eq(DB.on("OMERO", OffersModelsExtraReadOnly_Table.extContractorId))
            )
            .leftOuterJoin(LastOrder.class)
            .on(
                    LastOrder_Table.offerId.eq(OffersModel_Table.wareId)
            )
            .leftOuterJoin(DayHit.class).as("HIT").on(DB.on("HIT", DayHit_Table.hitProductId).eq(DB.on("VSPI2T", OffersModel_Table.wareId)))
            .leftOuterJoin(PartnerBulletin.class).as("PB").on(DB.on("PB", PartnerBulletin_Table.bulletinGoodId).eq(DB.on("VSPI2T", OffersModel_Table.wareId)));

    /**
     * These fields come from the `VSPI2T` columns selected by `DB.star("VSPI2T")`.
     */
    String wareId;
    String promotionId;
    String promotionKind;
    String promotionType;
    String packageType;
    String validFrom;
    String box;
    float promoPrice;

    /**
     * The `ext*` fields come from the `OMERO` extra-offer row or from the LastOrder aliases in
     * QUERY.
     */
    String extContractorId;

    String extWareId;

    String extBestPromotionId;

    double extBestPromotionPrice;

    String extAllKinds;

    String extAllPromotions;

    int extPromotionsCount;

    String extSinglePromotionId;

    String extSinglePromotionType;

    String extSinglePromotionKind;

    double extQuantity;

    long extOrderDate;


    /**
     * The `hit*` fields are boxed types so they can hold null when the `HIT` left join finds no
     * day hit for the ware.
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
     * The bulletin values are boxed for the same reason: with no `PB` row for the ware, all three
     * are null.
     */
    Double bulletinBenefit;

    String bulletinImage;

    Double bulletinPriceAfter;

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

    public String getValidFrom() {
        return validFrom;
    }

    public float getPromoPrice() {
        return promoPrice;
    }

    public String getBox() {
        return box;
    }

    public String getPackageType() {
        return packageType;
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

    public String getExtAllKinds() {
        return extAllKinds;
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
        // Delegates to DayHitsUtil, passing this row, so the answer depends on what that utility
        // reads from it.
        return DayHitsUtil.INSTANCE.isDayHit(this);
    }

    @Override
    public boolean isExtPricePromotion() {
        // There is no stored flag for this; it is derived each time from the `extAllKinds` string,
        // as are the multi and package checks below.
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
        // The ids are parsed from the `extAllPromotions` string on every call.
        return OffersModelsExtraReadOnly.getExtPromotionIds(extAllPromotions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewSalePositions)) return false;
        ViewSalePositions that = (ViewSalePositions) o;
        return (getWareId() != null ? getWareId().equals(that.getWareId()) : that.getWareId() == null);
    }

    /**
     * querySingle gives null when no row matches. If the ware has several rows, for example one
     * per box or promotion, the query sets no order, so which row comes back is not fixed.
     */
    public static ViewSalePositions from(String wareId) {
        return SQLite.select().from(ViewSalePositions.class)
                .where(ViewSalePositions_ViewTable.wareId.eq(wareId))
                .and(ViewSalePositions_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle();
    }

    /**
     * For the stable box type, the row must also have `stablePricesWLC` set to true. For any other
     * box, only ware id, contractor and box are matched.
     */
    public static ViewSalePositions from(String wareId, String box) {
        boolean stable = OfficeOffersFragment.STABLE_BOX_TYPE.equals(box);
        Where<ViewSalePositions> where =
                SQLite.select()
                        .from(ViewSalePositions.class)
                        .where(ViewSalePositions_ViewTable.wareId.eq(wareId))
                        .and(ViewSalePositions_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                        .and(ViewSalePositions_ViewTable.box.eq(box));
        return (stable ? where.and(ViewSalePositions_ViewTable.stablePricesWLC.eq(true)) : where)
                .querySingle();
    }

    /**
     * Picks the row of one specific promotion for the ware, under the current contractor.
     */
    public static ViewSalePositions fromPromotions(String wareId, String promotionId) {
        return SQLite.select().from(ViewSalePositions.class)
                .where(ViewSalePositions_ViewTable.wareId.eq(wareId))
                .and(ViewSalePositions_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(ViewSalePositions_ViewTable.promotionId.eq(promotionId)).querySingle();
    }

    /**
     * Only alcohol users query at all. The inner join on the SAP subcategory keeps a ware only
     * when its PIM category's level-2 id is among the alcohol categories that DataSource supplies.
     */
    public static ViewSalePositions fromWithAlcoPims(String wareId, String box) {
        if (User.getInstance().isAlco()) {
            return SQLite.select().from(ViewSalePositions.class)
                    .innerJoin(PimCategory.class)
                    .on(ViewSalePositions_ViewTable.sapSubcategoryId.withTable().eq(PimCategory_Table.subcategorySAP.withTable()))
                    .where(ViewSalePositions_ViewTable.wareId.eq(wareId))
                    .and(ViewSalePositions_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .and(ViewSalePositions_ViewTable.box.eq(box))
                    .and(PimCategory_Table.level2PimId.in(DataSource.getAlcoCategories()))
                    .querySingle();
        }
        // Null here means the user is not an alcohol user, which callers cannot tell apart from
        // "no matching row".
        return null;
    }

    @Override
    public int hashCode() {
        return getWareId() != null ? getWareId().hashCode() : 0;
    }

    @Override
    public String getExtSinglePromotionType() {
        return extSinglePromotionType;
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
     * The getter names drop the `hit` prefix, but they return the day-hit shop-limit columns.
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
     * Besides being exposed, this flag is the filter that `from(wareId, box)` applies to the
     * stable box type.
     */
    boolean stablePricesWLC;

    public boolean isStablePricesWLC() {
        return stablePricesWLC;
    }
}

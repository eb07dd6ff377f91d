/*
 * Represents one row of a database view that pairs each fair offer ware with a fair promotion it
 * belongs to, together with that promotion's bonus, condition and text columns. QUERY defines the
 * view: it starts from the fair offers, left-joins promotion positions, sale headers, bonuses,
 * conditions and grouped texts, and then groups by ware and promotion. A ware with no promotion
 * therefore still appears once, with empty promotion columns. The getters expose these columns
 * through the OffersExtra and ViewSaleInfoExtra contracts, and the package checks combine
 * packageType with the promotion kind. The hit and bulletin members return constants rather than
 * columns.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.types.SaleType;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Pages.Filtering.models.FairOffersFilters;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ViewFairSaleOffer extends OffersModelFair implements OffersExtra, ViewSaleInfoExtra {

	/**
	 * Fields named after the QUERY aliases receive those columns, and wareId comes from the offer
	 * table's own columns selected with O.*.
	 */
	String wareId;
	String promotionId;
	String name;
	long dateFrom;
	long dateTo;
	String promotionKind;
	String packageType;
	double giveaway;
	double promotionPrice;
	double discount;
	float targetAmount;
	float nettoValue;
	String targetMeasureUnit;
	String concatenatedText;
	String extAllKinds;
	String extAllPromotions;
	String extBestPromotionId;
	double extBestPromotionPrice;
	String extContractorId;
	long extOrderDate;
	int extPromotionsCount;
	double extQuantity;
	String extSinglePromotionId;
	String extSinglePromotionKind;
	String extSinglePromotionType;
	String extWareId;

	@Override
	public String getWareId() {
		return wareId;
	}

	@Override
	public String getPromotionId() {
		return promotionId;
	}

	/**
	 * Builds the fair-offer filter with a true argument and returns false when its product count
	 * is zero.
	 */
	public static boolean hasFairOffer() {
		return new FairOffersFilters(true).productCount() > 0;
	}

	@Override
	public String getExtContractorId() {
		return extContractorId;
	}

	@Override
	public String getExtWareId() {
		return wareId;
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
		return false;
	}


	public String getExtAllKinds() {
		return extAllKinds;
	}

	@Override
	public int getExtPromotionsCount() {
		// The count comes from the list parsed out of extAllPromotions, not from the
		// extPromotionsCount field, so a string that yields two ids gives 2.
		return getExtPromotionIds().size();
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
	public boolean isExtMultiPromotion() {
		return false;
	}


	@Override
	public boolean isDayHit() {
		return DayHitsUtil.INSTANCE.isDayHit(this);
	}

	@Override
	public Double getBulletinPriceAfter() {
		return null;
	}

	@Override
	public Double getBulletinBenefit() {
		return null;
	}

	@Override
	public Double getHitNettoPrice() {
		// Unlike the other hit getters this returns 0.0 rather than null, so a caller unboxing it
		// gets zero instead of a NullPointerException.
		return (double) 0;
	}

	@Override
	public String getBulletinImage() {
		return null;
	}

	@Override
	public String getExtSinglePromotionType() {
		return extSinglePromotionType;
	}


	public String getExtAllPromotions() {
		return extAllPromotions;
	}

	public long getDateTo() {
		return dateTo;
	}

	public long getDateFrom() {
		return dateFrom;
	}

	public String getName() {
		return name;
	}


	@Override
	public boolean isExtPackagePromotion() {
		// Fair package detection is decided from the combined kinds string, not from promotionKind
		// as isPackage does.
		return OffersModelsExtraReadOnly.isExtFairPackagePromotion(extAllKinds);
	}

	@Override
	public List<String> getExtPromotionIds() {
		return OffersModelsExtraReadOnly.getExtPromotionIds(extAllPromotions);
	}

	@Override
	public Boolean isHitSync() {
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
	public java.lang.Double getHitShopLimitAmount() {
		return null;
	}

	@Override
	public java.lang.Double getShopLimitAmount() {
		return null;

	}

	@Override
	public String getHitPromotionName() {
		return null;

	}

	@Override
	public String getPromotionName() {
		return name;
	}

	@Override
	public String getHitShopLimitUnit() {
		return null;

	}

	@Override
	public String getHitDescription() {
		return null;
	}

	@Override
	public String getShopLimitUnit() {
		return null;
	}

	@Override
	public String getHitState() {
		return null;
	}

	@Override
	public String getText() {
		return concatenatedText;
	}

	@Override
	public long getValidFrom() {
		return dateFrom;
	}

	@Override
	public long getValidTo() {
		return dateTo;
	}


	public double getGiveaway() {
		return giveaway;
	}

	public double getPromotionPrice() {
		return promotionPrice;
	}

	public double getDiscount() {
		return discount;
	}

	public String getPackageType() {
		return packageType;
	}

	public float getTargetAmount() {
		return targetAmount;
	}

	public float getNettoValue() {
		return nettoValue;
	}

	public String getTargetMeasureUnit() {
		return targetMeasureUnit;
	}

	/**
	 * Fixed package means packageType "1" on a promotion whose kind SaleType reports as a package;
	 * the same packageType with a non-package kind gives false.
	 */
	public boolean isFixedPackage() {
		return "1".equals(this.packageType) && this.isPackage();
	}

	public boolean isPackage() {
		return SaleType.forId(promotionKind).isPackage();
	}

	/**
	 * For a GRO package the condition amount is multiplied by the inherited package amount, so a
	 * target of 3 with a package amount of 12 gives 36; in every other case the target is returned
	 * unchanged.
	 */
	public float getTargetAmountIncludingUnit() {
		float targetAmount = this.getTargetAmount();
		return isGRO()
				? this.getTargetAmount() * this.getPackageAmount()
				: targetAmount;
	}

	/**
	 * True for packageType "4" on a promotion whose kind is a package, and this is the case in
	 * which getTargetAmountIncludingUnit multiplies.
	 */
	public boolean isGRO() {
		return "4".equals(this.packageType) && isPackage();
	}

	/**
	 * Left outer joins keep every offer row even when no position, sale, bonus, condition or text
	 * matches. Bonus and condition rows are matched on both the promotion and the ware, so they
	 * carry values for this ware only. Texts are first aggregated per saleId into concatenatedText
	 * with group_concat, so joining them adds one row per sale at most. The final groupBy
	 * collapses any duplicates to one row per ware and promotion pair.
	 */
	public final static Query QUERY = SQLite.select(
			DB.star("O"),
			DB.on("SF", SaleFair_Table.promotionId).as("promotionId"),
			DB.on("SF", SaleFair_Table.name).as("name"),
			DB.on("SF", SaleFair_Table.dateFrom).as("dateFrom"),
			DB.on("SF", SaleFair_Table.dateTo).as("dateTo"),
			DB.on("SF", SaleFair_Table.promotionKind).as("promotionKind"),
			DB.on("SF", SaleFair_Table.packageType).as("packageType"),
			DB.on("SB", SaleBonuses_Table.giveaway).as("giveaway"),
			DB.on("SB", SaleBonuses_Table.price).as("promotionPrice"),
			DB.on("SB", SaleBonuses_Table.discount).as("discount"),
			DB.on("SC", SaleConditions_Table.targetAmount).as("targetAmount"),
			DB.on("SC", SaleConditions_Table.nettoValue).as("nettoValue"),
			DB.on("SC", SaleConditions_Table.targetMeasureUnit).as("targetMeasureUnit"),
			DB.property("concatenatedText") ).
			from(OffersModelFair.class).as("O").
			leftOuterJoin(PromotionFairPositions.class).as("PFP").on(
					DB.on("PFP", PromotionFairPositions_Table.wareId).
							eq(DB.on("O", OffersModelFair_Table.wareId)))
			.leftOuterJoin(SaleContractor.class).as("SK").on(
				DB.on("SK", SaleContractor_Table.saleId).eq(DB.on("PFP", PromotionFairPositions_Table.promotionId)),
				DB.on("SK", SaleContractor_Table.contractorId).eq(DB.on("O", OffersModelFair_Table.contractorId))
			)
			.leftOuterJoin(SaleFair.class).as("SF").on(
					DB.on("SF", SaleFair_Table.promotionId).eq(DB.on("PFP", PromotionFairPositions_Table.promotionId)))
			.leftOuterJoin(SaleBonuses.class).as("SB").on(
					DB.on("SB", SaleBonuses_Table.saleId).
							eq(DB.on("SF", PromotionFairPositions_Table.promotionId)),
					DB.on("SB", SaleBonuses_Table.saleWareId).
							eq(DB.on("O", OffersModelFair_Table.wareId)))
			.leftOuterJoin(SQLite.select(SaleTexts_Table.saleId, Method.group_concat(SaleTexts_Table.text, DB.rawValue("\" \"")).as("concatenatedText"))
					.from(SaleTexts.class).as("ST")
					.groupBy(DB.on("ST", SaleTexts_Table.saleId))
					.orderBy(DB.on("ST", SaleTexts_Table.number), true)).as("t").on(
					DB.on("SF", SaleFair_Table.promotionId).eq(DB.on("t", SaleTexts_Table.saleId)))
			.leftOuterJoin(SaleConditions.class).as("SC").on(
					DB.on("SF", SaleFair_Table.promotionId).
							eq(DB.on("SC", SaleConditions_Table.saleId)),
					DB.on("O", OffersModelFair_Table.wareId).
							eq(DB.on("SC", SaleConditions_Table.wareId))
			).
			groupBy(DB.on("O", OffersModelFair_Table.wareId), DB.on("SF", SaleFair_Table.promotionId));
}

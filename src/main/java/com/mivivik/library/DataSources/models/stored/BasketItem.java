/*
 * Describes one basket line that is both parsed from server JSON through Gson and stored through
 * DBFlow as a BaseModel. Fields with SerializedName carry the server's keys, while transient
 * fields are skipped by Gson and filled locally, mostly by setData, which takes prices from an
 * offer, stamps the current contractor and edit time and copies coupon data. getOffer,
 * getOfferPromo and getFairSale look up related rows by wareId, the last two for the current
 * contractor. Equality and hashing use only the ware, the contractor-with-login value and the
 * count.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.Modules.Coupons.CouponRepository;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class BasketItem extends BaseModel {

    /**
     * Each SerializedName gives the JSON key the server uses for this field.
     */
    @SerializedName("TowarId")
    String wareId;

    @SerializedName("IloscZam")
    double count;
    @SerializedName("CenaNettoRealizacja")
    double nettoPrice;
    @SerializedName("WartoscNetto")
    double nettoValue;

    @SerializedName("WartoscBrutto")
    double bruttoValue;
    /**
     * Read from either "BudgetPrice" or "CenaBudzet", but always written as "BudgetPrice".
     */
    @SerializedName(alternate = "CenaBudzet", value = "BudgetPrice")
    double budgetPrice;

    @SerializedName("PromocjaBudzetowaId")
    String budgetPromotionIdFromServer;

    /**
     * Gson skips transient fields, so server JSON never sets these; they get values from setData
     * and the setters below.
     */
    @Deprecated transient long assortment;
    transient int couponId;
    transient int couponAmount;
    @Deprecated transient String contractorId;
    transient String contractorWithLogin;
    transient OffersModel offer;
    transient String offersSourceJson;
    transient long lastEditTimestamp;
    transient long lastEditTimestampOffline;

    @SerializedName("GroupType")
    String groupType;
    @SerializedName("GroupId")
    String groupId;

    public double getNettoValue() {
        return nettoValue;
    }

    public double getNettoPrice() {
        return nettoPrice;
    }

    public double getBruttoValue() {
        return bruttoValue;
    }

    public OffersModel getOffer() {
        // Looks the offer up by wareId only when none is held, then calls load() on every call so
        // the returned object reflects the stored row; returns null when no offer matches.
        if (offer == null) offer = OffersModel.findByOfferModel(wareId);
        if (offer != null) offer.load();
        return offer;
    }

    public ViewOffersModel getOfferPromo() {
        // Returns the single promo view row for the current contractor and this ware, or null if
        // there is none.
        return SQLite.select().from(ViewOffersModel.class)
                .where(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(ViewOffersModel_ViewTable.wareId.eq(wareId))
                .querySingle();
    }

    public ViewFairSaleOffer getFairSale() {
        // Same lookup as getOfferPromo, but against the fair sale view.
        return SQLite.select().from(ViewFairSaleOffer.class)
                .where(ViewFairSaleOffer_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(ViewFairSaleOffer_ViewTable.wareId.eq(wareId))
                .querySingle();
    }

    /**
     * Fills the item from an offer and returns this for chaining; price fields are recomputed only
     * when offer is non-null, while contractor, timestamps and coupon handling run in every case.
     */
    public BasketItem setData(double count, OffersModel offer, Coupon coupon, OfferSource offersSource, Long lastEditTimestampFromServer) {
        this.count = count;
        this.offer = offer;
        if (this.offer != null) {
            if (this.offer.wareId == null) {
                this.offer.wareId = offer.getWareId();
            }
            if (!offer.fairPromotionIcon) {
                this.offer.fairPromotionIcon = offer.isFairPromotionIcon();
            }
            // BigDecimal.valueOf keeps the decimal form of the doubles before rounding half up to
            // two places, so a price of 1.005 times a count of 3 gives 3.015 and is stored as
            // 3.02.
            this.nettoValue = BigDecimal.valueOf(offer.getNettoPrice()).multiply(BigDecimal.valueOf(count)).setScale(2, RoundingMode.HALF_UP).doubleValue();
            this.bruttoValue = Tools.computeBruttoPrice(offer.getNettoPrice(), offer.getVat(), count);

            this.assortment = offer.getOfferTypeSecond();
            this.nettoPrice = offer.getNettoPrice();
            budgetPromotionIdFromServer = offer.getBudgetPromotionId();
            // The budget price is set to the same net price as nettoPrice.
            budgetPrice = offer.getNettoPrice();
        }


        // Both contractor fields are overwritten from DataSource on every call, even without an
        // offer.
        contractorId = DataSource.CONTRACTOR.get();
        contractorWithLogin = DataSource.CONTRACTOR_WITH_LOGIN();

        // A server timestamp sets both edit times to the same value; without one, both take the
        // current time in milliseconds.
        if (lastEditTimestampFromServer != null) {
            this.lastEditTimestamp = lastEditTimestampFromServer;
            this.lastEditTimestampOffline = lastEditTimestampFromServer;
        } else {
            this.lastEditTimestamp = new Date().getTime();
            this.lastEditTimestampOffline = new Date().getTime();
        }

        // Without a coupon, couponId and couponAmount keep their previous values; a coupon with
        // null id or amount stores 0.
        if (coupon != null) {
            couponAmount = coupon.getProductAmount() != null ? coupon.getProductAmount().intValue() : 0;
            couponId = coupon.getCouponId() != null ? coupon.getCouponId().intValue() : 0;
        }
        // Runs after count and coupon fields are set, so it sees the updated values.
        CouponRepository.INSTANCE.deactivateCouponIdNeeded(this);
        if (offersSource != null) setOfferSource(offersSource);

        return this;
    }

    public double getCount() {
        return count;
    }

    public BasketItem setCount(double count) {
        this.count = count;
        return this;
    }

    public String getWareId() {
        return wareId;
    }

    public String getContractorId() {
        return contractorId;
    }

    public BasketItem setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public long getAssortment() {
        return assortment;
    }

    public BasketItem setAssortment(long assortment) {
        this.assortment = assortment;
        return this;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public BasketItem setCouponId(int couponId) {
        this.couponId = couponId;
        return this;
    }

    public BasketItem setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    public BasketItem setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }

    public String getContractorWithLogin() {
        return contractorWithLogin;
    }

    public BasketItem setContractorWithLogin(String contractorWithLogin) {
        this.contractorWithLogin = contractorWithLogin;
        return this;
    }

    public void setOfferSource(OfferSource offerSource) {
        // Stores the source as JSON text; getOfferSource parses it back with the same Gson
        // instance.
        this.offersSourceJson = Rest.getGson().toJson(offerSource);
    }

    public double getBudgetPrice() {
        return budgetPrice;
    }

    public OfferSource getOfferSource() {
        // Returns null when the stored text is null or cannot be parsed; parse failures are
        // logged, not thrown.
        try {
            return Rest.getGson().fromJson(offersSourceJson, OfferSource.class);
        } catch (Exception e) {
            Log.ex(e);
            return null;
        }
    }

    public BasketItem setOffer(OffersModel offer) {
        this.offer = offer;
        return this;
    }

    public BasketItem setNettoPrice(double nettoPrice) {
        this.nettoPrice = nettoPrice;
        return this;
    }

    public BasketItem setNettoValue(double nettoValue) {
        this.nettoValue = nettoValue;
        return this;
    }

    public BasketItem setBruttoValue(double bruttoValue) {
        this.bruttoValue = bruttoValue;
        return this;
    }

    public BasketItem setBudgetPrice(double budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }

    public BasketItem setOffersSourceJson(String offersSourceJson) {
        this.offersSourceJson = offersSourceJson;
        return this;
    }

    public long getLastEditTimestamp() {
        return lastEditTimestamp;
    }

    public BasketItem setLastEditTimestamp(long lastEditTimestamp) {
        this.lastEditTimestamp = lastEditTimestamp;
        return this;
    }

    public long getLastEditTimestampOffline() {
        return lastEditTimestampOffline;
    }

    public BasketItem setLastEditTimestampOffline(long lastEditTimestampOffline) {
        this.lastEditTimestampOffline = lastEditTimestampOffline;
        return this;
    }

    public String getOffersSourceJson() {
        return offersSourceJson;
    }

    public String getBudgetPromotionIdFromServer() {
        return budgetPromotionIdFromServer;
    }

    public BasketItem setBudgetPromotionIdFromServer(String budgetPromotionIdFromServer) {
        this.budgetPromotionIdFromServer = budgetPromotionIdFromServer;
        return this;
    }

    public String getGroupType() {
        return groupType;
    }

    public BasketItem setGroupType(String groupType) {
        this.groupType = groupType;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public BasketItem setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Prices, coupon, offer and timestamps play no part in equality; Double.compare treats 0.0
        // and -0.0 as different and NaN as equal to itself.
        if (this == o) return true;
        if (!(o instanceof BasketItem)) return false;

        BasketItem that = (BasketItem) o;

        if (Double.compare(that.getCount(), getCount()) != 0) return false;
        if (getWareId() != null ? !getWareId().equals(that.getWareId()) : that.getWareId() != null)
            return false;
        return getContractorWithLogin() != null ? getContractorWithLogin().equals(that.getContractorWithLogin()) : that.getContractorWithLogin() == null;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items always share a hash; the count's 64
        // bits are folded into 32 by XORing the high and low halves.
        int result;
        long temp;
        result = getWareId() != null ? getWareId().hashCode() : 0;
        result = 31 * result + (getContractorWithLogin() != null ? getContractorWithLogin().hashCode() : 0);
        temp = Double.doubleToLongBits(getCount());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public boolean shouldDeactivateCoupon() {
        // With couponId 7 and couponAmount 5, a count of 3 or 0 gives true and a count of 5 gives
        // false; a couponId of 0 always gives false.
        return couponId != 0 && (count < couponAmount || count == 0);
    }
}

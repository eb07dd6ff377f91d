/*
 * Holds one promotion position as read from JSON, where Gson matches each field to the key given
 * in its @SerializedName. It is stored through BaseModel in the SaleBonuses table, whose column
 * mapping is in SaleBonuses_Table. The setters for salePositionId, saleId and wareId return this
 * so they can be chained; the other setters return nothing. The static from method queries the
 * stored rows for one sale and for the ware of an OffersModel.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaleBonuses extends BaseModel {

    /**
     * Primary key of the stored row; two bonuses with the same value are treated as the same row.
     */
    @SerializedName("PromocjaPozId")
    int salePositionId;

    @SerializedName("Cena")
    double price;

    @SerializedName("Gratis")
    double giveaway;

    @SerializedName("JednostkaRabatu")
    String discountUnit;

    @SerializedName("JednostkaSprzedazy")
    String salesUnit;

    @SerializedName("MaxIlosc")
    double maximalCount;

    @SerializedName("MinIlosc")
    double minimalCount;

    @SerializedName("PromocjaId")
    String saleId;

    @SerializedName("Rabat")
    double discount;

    // stored in the "saleWareId" column
    @SerializedName("TowarId")
    String wareId;

    /**
     * The table adapter stores this as the integer 1 or 0.
     */
    @SerializedName("StabilneCenyWLC")
    boolean stablePricesWLC;

    public int getSalePositionId() {
        return salePositionId;
    }

    public SaleBonuses setSalePositionId(int salePositionId) {
        this.salePositionId = salePositionId;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getGiveaway() {
        return giveaway;
    }

    public void setGiveaway(double giveaway) {
        this.giveaway = giveaway;
    }

    public String getDiscountUnit() {
        return discountUnit;
    }

    public void setDiscountUnit(String discountUnit) {
        this.discountUnit = discountUnit;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public double getMaximalCount() {
        return maximalCount;
    }

    public void setMaximalCount(double maximalCount) {
        this.maximalCount = maximalCount;
    }

    public double getMinimalCount() {
        return minimalCount;
    }

    public void setMinimalCount(double minimalCount) {
        this.minimalCount = minimalCount;
    }

    public String getSaleId() {
        return saleId;
    }

    public SaleBonuses setSaleId(String saleId) {
        this.saleId = saleId;
        return this;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getWareId() {
        return wareId;
    }

    public SaleBonuses setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public Boolean getStablePricesWLC() {
        return stablePricesWLC;
    }

    public void setStablePricesWLC(Boolean stablePricesWLC) {
        this.stablePricesWLC = stablePricesWLC;
    }

    // Lowest-priced non-giveaway bonus of the given sale for the offer's ware.
    public static SaleBonuses from(OffersModel model, String saleId) {
        // With min() in the select list, SQLite fills the star columns from the row that has the
        // lowest price, so the model is built from that row. For matching rows priced 5.0, 3.5 and
        // 4.0, it is the 3.5 row. withTable() qualifies saleId and saleWareId with the table name.
        // Rows with any non-zero giveaway are left out.
        return SQLite.select(DB.star(), Method.min(SaleBonuses_Table.price))
                .from(SaleBonuses.class)
                .where(SaleBonuses_Table.saleId.withTable().eq(saleId))
                .and(SaleBonuses_Table.saleWareId.withTable().eq(model.getWareId()))
                .and(SaleBonuses_Table.giveaway.eq(0d))
                .querySingle();
    }
}

/*
 * Gson model of one past auction: its date, product, purchased quantity, unit and total price,
 * savings, measurement unit and packaging. Instances sort by auction date, parsed with the shared
 * server date format.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.mivivik.library.AppConfig;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class HistoricalAuction implements IAuctionData , Comparable<HistoricalAuction> {

    /**
     * Each key is the server's JSON name; Gson maps it onto the package-private field below it.
     */
    @SerializedName("IdAukcji")
    int auctionId;

    /**
     * Kept as the raw server string, and parsed only when comparing.
     */
    @SerializedName("DataAukcji")
    String auctionDate;

    @SerializedName("TowarNazwa")
    String productName;

    @SerializedName("ZakupionaIlosc")
    int purchasedQuantity;
    @SerializedName("CenaZaSztuke")
    double priceForOne;
    @SerializedName("WygranaKwota")
    double purchasedPrice;
    @SerializedName("ZaoszczedzonaKwota")
    double savedMoney;

    @SerializedName("JednostkaMiary")
    String measurementUnit;
    @SerializedName("Jednostka")
    double unit;
    @SerializedName("IloscOpakowanie")
    String packageAmount;
    @SerializedName("RodzajOpakowania")
    String packageType;
    @SerializedName("Indeks")
    String wareId;

    public int getAuctionId() {
        return auctionId;
    }

    public String getAuctionDate() {
        return auctionDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPurchasedQuantity() {
        return purchasedQuantity;
    }

    public double getPriceForOne() {
        return priceForOne;
    }

    public double getPurchasedPrice() {
        return purchasedPrice;
    }

    /**
     * Negative savings read as zero: -3.5 becomes 0, while 2.0 stays 2.0.
     */
    public double getSavedMoney() {
        return Math.max(savedMoney, 0);
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public double getUnit() {
        return unit;
    }

    public String getPackageAmount() {
        return packageAmount;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getWareId() {
        return wareId;
    }

    /**
     * Ordering is ascending by date, so an earlier auctionDate compares below a later one.
     */
    @Override
    public int compareTo(HistoricalAuction o) {
        SimpleDateFormat df = AppConfig.Server.DATE_IN_FORMAT_2_RAW;
        try {
            // Each comparison parses both strings anew, so sorting n items parses dates on the
            // order of n log n times.
            return Long.compare(
                    df.parse(auctionDate).getTime(),
                    df.parse(o.auctionDate).getTime());
        } catch (ParseException e) {
            // unparsable dates are treated as equal
        }
        return 0;
    }
}

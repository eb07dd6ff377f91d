/*
 * Holds one assortment entry read from JSON with Gson, with four fields taken from Polish-named
 * keys and setters that return the object so calls can be chained.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class OrderAsortment extends BaseModel {

    /**
     * The Data value is kept as the raw string, unlike the long timestamps in Order, so no date
     * parsing or formatting happens here.
     */
    @SerializedName("Data")
    private String date;
    @SerializedName("Nazwa")
    private String name;
    @SerializedName("NazwaLogistyczna")
    private String logisticName;
    @SerializedName("TypOferty")
    private int offerType;

    public String getDate() {
        return date;
    }

    public OrderAsortment setDate(String date) {
        this.date = date;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderAsortment setName(String name) {
        this.name = name;
        return this;
    }

    public String getLogisticName() {
        return logisticName;
    }

    public OrderAsortment setLogisticName(String logisticName) {
        this.logisticName = logisticName;
        return this;
    }

    public int getOfferType() {
        return offerType;
    }

    public OrderAsortment setOfferType(int offerType) {
        this.offerType = offerType;
        return this;
    }
}

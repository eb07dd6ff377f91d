/*
 * Holds one offer's most recent order as read from JSON by Gson, and is also stored through
 * DBFlow. DateStringToTimestampAdapter turns the order date text into a long timestamp. Only
 * quantity can be changed, and its setter returns the object so calls can be chained.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LastOrder extends BaseModel {

    @SerializedName("DataZamowienia")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    long orderDate;

    @SerializedName("Ilosc")
    double quantity;

    @SerializedName("TowarId")
    String offerId;

    public long getOrderDate() {
        return orderDate;
    }

    public double getQuantity() {
        return quantity;
    }

    public LastOrder setQuantity(double quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getOfferId() {
        return offerId;
    }

}

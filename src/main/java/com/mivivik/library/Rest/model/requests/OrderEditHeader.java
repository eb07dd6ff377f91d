/*
 * Request body that adds ware id, quantity, packet quantity and net and gross values to the
 * inherited header id, each written by Gson under the key shown. The class has only setters, so
 * callers fill an instance and then serialize it.
 */
package com.mivivik.library.Rest.model.requests;

import com.google.gson.annotations.SerializedName;

public class OrderEditHeader extends BaseOrderHeader {


    @SerializedName("TowarId")
    String wareId;


    @SerializedName("Ilosc")
    double quantity;


    /**
     * Kept as text, unlike the numeric quantity and values beside it.
     */
    @SerializedName("IloscOpakZbStr")
    String packetsQuantity;

    @SerializedName("WartoscNetto")
    double netValue;


    @SerializedName("WartoscBrutto")
    double grossValue;


    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setPacketsQuantity(String packetsQuantity) {
        this.packetsQuantity = packetsQuantity;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }

    public void setGrossValue(double grossValue) {
        this.grossValue = grossValue;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }
}

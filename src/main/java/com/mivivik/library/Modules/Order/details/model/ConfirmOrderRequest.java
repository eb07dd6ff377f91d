/*
 * Holds an order confirmation payload that Gson maps to and from JSON using the keys named in the
 * annotations. The fields are filled by reflection and read only through getters, and positions
 * carries the order's offer lines.
 */
package com.mivivik.library.Modules.Order.details.model;

import com.mivivik.library.DataSources.models.stored.OrderOffer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmOrderRequest {
    @SerializedName("Status")
    String status;
    @SerializedName("Idx")
    String idx;
    @SerializedName("WartoscBrutto")
    float priceBrutto;
    @SerializedName("WartoscNetto")
    float priceNetto;
    @SerializedName("Pozycje")
    List<OrderOffer> positions;

    public String getStatus() {
        return status;
    }

    public String getIdx() {
        return idx;
    }

    public float getPriceBrutto() {
        return priceBrutto;
    }

    public float getPriceNetto() {
        return priceNetto;
    }

    public List<OrderOffer> getPositions() {
        return positions;
    }
}

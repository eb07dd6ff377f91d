/*
 * Holds one extra offer read from a JSON object: the ware id from "offer_id", an "order" number
 * and a "date" timestamp, with missing keys left at the opt defaults.
 */
package com.mivivik.library.Modules.Office.offers;

import org.json.JSONObject;

public class OfferAdditionalElement {
    String wareId;
    int order;
    long dateTs;

    public OfferAdditionalElement(JSONObject obj) {
        wareId = obj.optString("offer_id");
        order = obj.optInt("order");
        dateTs = obj.optLong("date");
    }

    public String getWareId() {
        return wareId;
    }

    public int getOrder() {
        return order;
    }

    public long getDateTs() {
        return dateTs;
    }
}

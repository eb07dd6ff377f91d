/*
 * Sort orders, each mapping to one key. Gson serializes a constant as that same key, and
 * getOnlineKey returns it. The descending keys carry a leading minus.
 */
package com.mivivik.library.Pages.Filtering.models.base.common.sort;

import com.google.gson.annotations.SerializedName;

public enum SortBy {

    @SerializedName("")
    DEFAULT(""),

    @SerializedName("name")
    NAME_ASC("name"),
    @SerializedName("-name")
    NAME_DESC("-name"),

    @SerializedName("netPrice")
    PRICE_ASC("netPrice"),
    @SerializedName("-netPrice")
    PRICE_DESC("-netPrice");

    String onlineKey;

    SortBy(String onlineKey) {
        this.onlineKey = onlineKey;
    }

    public String getOnlineKey() {
        return onlineKey;
    }
}

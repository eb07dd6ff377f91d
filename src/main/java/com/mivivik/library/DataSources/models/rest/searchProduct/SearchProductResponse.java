/*
 * Gson target for the search response envelope: a Success flag and the Data payload, which stays
 * null when that key is absent.
 */
package com.mivivik.library.DataSources.models.rest.searchProduct;

import com.google.gson.annotations.SerializedName;

public class SearchProductResponse {
    @SerializedName("Success")
    public boolean success;
    @SerializedName("Data")
    public Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}

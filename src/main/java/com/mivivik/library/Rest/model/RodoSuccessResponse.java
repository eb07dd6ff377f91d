/*
 * Gson model whose isSuccess reports the JSON "Result" flag, which is false when the key is
 * absent.
 */
package com.mivivik.library.Rest.model;

import com.google.gson.annotations.SerializedName;

public class RodoSuccessResponse {
    @SerializedName("Result")
    boolean success;

    public boolean isSuccess() {
        return success;
    }
}

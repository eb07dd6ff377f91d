/*
 * Gson target for an error response, exposing its errorCode and errorMessage fields through
 * read-only getters.
 */
package com.mivivik.library.Rest.model;

import com.google.gson.annotations.SerializedName;

public class ErrorBody {

    @SerializedName("errorCode")
    String errorCode;
    @SerializedName("errorMessage")
    String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

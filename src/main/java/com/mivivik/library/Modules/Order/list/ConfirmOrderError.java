/*
 * Holds an error code and message that Gson fills from the JSON fields errorCode and errorMessage,
 * exposed through getters.
 */
package com.mivivik.library.Modules.Order.list;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderError {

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

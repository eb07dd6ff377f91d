/*
 * Holds the shared status envelope of an auction server reply, which Gson reads from the Success,
 * Message, InnerException and ErrorCode keys.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.google.gson.annotations.SerializedName;

public class AuctionBaseResponse {
    /**
     * Stays false when the key is missing, so an absent flag reads as failure.
     */
    @SerializedName("Success")
    boolean success;
    @SerializedName("Message")
    String message;
    @SerializedName("InnerException")
    String innerException;
    @SerializedName("ErrorCode")
    int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getInnerException() {
        return innerException;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

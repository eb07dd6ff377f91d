/*
 * Gson model of the payment platform API reply; each field is mapped from its capitalised JSON key
 * and exposed only through a getter. PaymentPlatformPage reads just Data.
 */
package com.mivivik.library.Pages.FinanceDetailsPage;

import com.google.gson.annotations.SerializedName;

public class PaymentPlatformResponse {

    @SerializedName("Success")
    private boolean success;
    /**
     * Address that PaymentPlatformPage loads into its WebView.
     */
    @SerializedName("Data")
    private String data;
    @SerializedName("Message")
    private String message;
    @SerializedName("InnerException")
    private String innerException;
    @SerializedName("ErrorCode")
    private String errorCode;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getInnerException() {
        return innerException;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

/*
 * Wraps a single ComplaintDetailsHeader in the same envelope shape as the deliveries response,
 * with the Data key holding the header object.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * success stays null when the JSON gives no Success value.
 */
data class ComplaintDetailsHeaderResponse (
        @SerializedName("Data")
        var complaintDetailsHeader: ComplaintDetailsHeader?,

        @SerializedName("ErrorCode")
        var errorCode: Any?,

        @SerializedName("InnerException")
        var innerException: Any?,

        @SerializedName("Message")
        var message: Any?,

        @SerializedName("Success")
        var success: Boolean?
)

/*
 * Decoded reply to sending a complaint, using the same Success, Message and error fields as
 * NewComplaintPositionsResponse.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Here Data is a single Int, unlike the list in NewComplaintPositionsResponse.
 */
data class SendComplaintResponse(
        @SerializedName("Data")
        var data: Int?,
        @SerializedName("ErrorCode")
        var errorCode: Any?,
        @SerializedName("InnerException")
        var innerException: Any?,
        @SerializedName("Message")
        var message: String?,
        @SerializedName("Success")
        var success: Boolean?
)

/*
 * Gson fills this reply envelope from capitalized JSON keys: Data becomes complaintPosition, next
 * to error code, inner exception, message and success flag, all nullable.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class AddComplaintPositionResponse(

    @SerializedName("Data")
    var complaintPosition: ComplaintPosition?,

    @SerializedName("ErrorCode")
    var errorCode: Any?,

    @SerializedName("InnerException")
    var innerException: Any?,

    @SerializedName("Message")
    var message: String?,

    @SerializedName("Success")
    var success: Boolean?
)

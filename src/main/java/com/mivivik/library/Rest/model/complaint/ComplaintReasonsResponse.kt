/*
 * Wraps the complaint reasons reply: Gson reads the Data key as a list of ComplaintReason, and any
 * field may be null.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintReasonsResponse(
    @SerializedName("Data")
    var data: List<ComplaintReason>?,
    @SerializedName("ErrorCode")
    var errorCode: Any?,
    @SerializedName("InnerException")
    var innerException: Any?,
    @SerializedName("Message")
    var message: Any?,
    @SerializedName("Success")
    var success: Boolean?
)

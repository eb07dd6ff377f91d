/*
 * Wraps the complaint statuses reply; the Data key maps to statuses, a list of plain strings whose
 * entries may be null.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintStatusesResponse(
    @SerializedName("Data")
    var statuses: List<String?>?,
    @SerializedName("ErrorCode")
    var errorCode: Any?,
    @SerializedName("InnerException")
    var innerException: Any?,
    @SerializedName("Message")
    var message: Any?,
    @SerializedName("Success")
    var success: Boolean?
)

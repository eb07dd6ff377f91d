/*
 * Gson decodes a reply carrying complaint positions into this class, matching each property to its
 * annotated JSON key.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave properties null.
 */
data class NewComplaintPositionsResponse(
        @SerializedName("Data")
        var complaintPositionList: List<ComplaintPosition>?,
        @SerializedName("ErrorCode")
        var errorCode: Any?,
        @SerializedName("InnerException")
        var innerException: Any?,
        @SerializedName("Message")
        var message: Any?,
        @SerializedName("Success")
        var success: Boolean?
)

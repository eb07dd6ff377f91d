/*
 * Gson maps this response envelope: the Data list of positions, loosely typed ErrorCode,
 * InnerException and Message fields, and a nullable Success flag.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintDetailsPositionsResponse(
    @SerializedName("Data")
    var complaintDetailsPositions: List<ComplaintDetailsPosition>?,
    @SerializedName("ErrorCode")
    var errorCode: Any?,
    @SerializedName("InnerException")
    var innerException: Any?,
    @SerializedName("Message")
    var message: Any?,
    @SerializedName("Success")
    var success: Boolean?
)

/*
 * Reply to the complaint-type list call: Data holds the types and Success the outcome. The error
 * fields are typed Any, so Gson keeps whatever JSON shape arrives.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintTypeResponse(
    @SerializedName("Data")
    var complaintTypes: List<ComplaintType>?,
    @SerializedName("ErrorCode")
    var errorCode: Any?,
    @SerializedName("InnerException")
    var innerException: Any?,
    @SerializedName("Message")
    var message: Any?,
    @SerializedName("Success")
    var success: Boolean?
)

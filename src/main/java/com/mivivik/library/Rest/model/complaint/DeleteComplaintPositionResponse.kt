/*
 * Gson model of the reply to deleting a complaint position; error fields are typed Any? so any
 * JSON shape parses.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class DeleteComplaintPositionResponse(
    @SerializedName("Data")
    var data: Boolean?,
    @SerializedName("ErrorCode")
    var errorCode: Any?,
    @SerializedName("InnerException")
    var innerException: Any?,
    @SerializedName("Message")
    var message: Any?,
    @SerializedName("Success")
    var success: Boolean?
) {
}

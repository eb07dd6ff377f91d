/*
 * Wraps the complaint products reply: Gson fills data from the capitalized Data key, and the error
 * fields are left untyped as Any.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintProductsResponse(
    @SerializedName("Data")
    var data: Data?,
    @SerializedName("ErrorCode")
    var errorCode: Any?,
    @SerializedName("InnerException")
    var innerException: Any?,
    @SerializedName("Message")
    var message: Any?,
    @SerializedName("Success")
    var success: Boolean?
)

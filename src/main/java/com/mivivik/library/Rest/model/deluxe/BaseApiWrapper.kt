/*
 * Generic Gson response envelope wrapping a payload of type T with a message, success flag, error
 * code and inner exception text; absent keys leave null, and success stays false.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

open class BaseApiWrapper<T : Any?> {

    @SerializedName("Message")
    val message: String? = null

    @SerializedName("Success")
    val success: Boolean? = false

    @SerializedName("InnerException")
    val innerException: String? = null

    @SerializedName("ErrorCode")
    val errorCode: Int? = null

    @SerializedName("Data")
    val data: T? = null
}

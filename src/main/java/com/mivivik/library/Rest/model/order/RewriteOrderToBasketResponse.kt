/*
 * Gson-mapped reply envelope with a Success flag, a nested Data object and loosely typed error
 * fields.
 */
package com.mivivik.library.Rest.model.order

import com.google.gson.annotations.SerializedName

data class RewriteOrderToBasketResponse(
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
) {
}

/*
 * Gson model for the cart delete reply, holding a nullable payload and success flag.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class CartDeleteResponse(
        @SerializedName("Data")
        var data: CartDeleteResponseData?,
        @SerializedName("Success")
        var success: Boolean?
)

/*
 * Gson model for the add-to-cart reply, holding a nullable payload and success flag.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class AddToCartResponse(
        @SerializedName("Data")
        var data: AddToCartResponseData?,
        @SerializedName("Success")
        var success: Boolean?
)

package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the cart list reply; success defaults to false.
 */
class CartListResponse {
    @SerializedName("Data")
    var data: Data? = null

    @SerializedName("Success")
    var isSuccess = false
}

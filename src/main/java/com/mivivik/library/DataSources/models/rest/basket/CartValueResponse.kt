/*
 * Wraps a cart total and a success flag; both may be null when the keys are absent.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class CartValueResponse(
    @SerializedName("Data")
    var cartValue: CartValue?,
    @SerializedName("Success")
    var success: Boolean?
)

/*
 * Gson-mapped pair of offerType and targi strings, both non-null in Kotlin.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.google.gson.annotations.SerializedName

data class CartRemoveAssortment(
    @SerializedName("offerType")
    var offerType: String,

    @SerializedName("targi")
    var targi: String
)

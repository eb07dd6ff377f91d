/*
 * Gson-mapped list of product id strings read from the Products key.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.google.gson.annotations.SerializedName

data class SocketHitResponse(
    @SerializedName("Products")
    val productsId: List<String>
)

/*
 * Gson-mapped pair of nullable targi and towarId strings, built by getCartItemRemoved in
 * SocketCartMessage.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.google.gson.annotations.SerializedName

data class CartSocketRemoveProduct(
    @SerializedName("targi")
        var targi: String?,
    @SerializedName("towarId")
        var towarId: String?
)

/*
 * Gson-mapped payload carrying the client IP, user agent, a shopping list's id and name, and the
 * parameters, targi and promocjaTargowaId values; the last two are typed Any, so any JSON value
 * fits them.
 */
package com.mivivik.library.Pages.BasketPage.socket

import com.google.gson.annotations.SerializedName

data class CartAddToShoppingList(
    @SerializedName("clientIp")
        var clientIp: String?,
    @SerializedName("parameters")
        var parameters: String?,
    @SerializedName("promocjaTargowaId")
        var promocjaTargowaId: Any?,
    @SerializedName("shoppingListId")
        var shoppingListId: String?,
    @SerializedName("shoppingListName")
        var shoppingListName: String?,
    @SerializedName("targi")
        var targi: Any?,
    @SerializedName("userAgent")
        var userAgent: String?
)

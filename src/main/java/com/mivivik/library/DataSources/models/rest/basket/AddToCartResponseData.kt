/*
 * Payload of the add-to-cart reply: updated cart totals and the added item, both nullable.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class AddToCartResponseData(
        @SerializedName("CartValue")
        var cartValue: CartValue?,
        @SerializedName("Item")
        var item: ItemAddToCart?
)

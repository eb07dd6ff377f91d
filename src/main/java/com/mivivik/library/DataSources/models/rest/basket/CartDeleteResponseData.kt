/*
 * Payload of the delete reply: updated cart totals, whether the delete happened, and the removed
 * item, each nullable.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class CartDeleteResponseData(
        @SerializedName("CartValue")
        var cartValue: CartValue?,
        @SerializedName("IsDeleted")
        var isDeleted: Boolean?,
        @SerializedName("Item")
        var item: DeletedItem?
)

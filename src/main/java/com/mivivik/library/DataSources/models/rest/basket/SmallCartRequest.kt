/*
 * Gson model with one cart-type string, which defaults to CartType.NORMAL.type.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.google.gson.annotations.SerializedName

data class SmallCartRequest(
        @SerializedName("TypKoszyka")
        var cartType : String = CartType.NORMAL.type
)

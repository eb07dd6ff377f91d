/*
 * Holds one product entry of a search bar response, read by Gson; its recommendation, read from
 * the Recommended key, feeds toOfferRecommendation.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemOfferData(
    @SerializedName("LastOrderDays") val lastOrderDays: Int? = null,
    @SerializedName("LastOrder") val lastOrder: String? = null,
    @SerializedName("ProductId") val productId: String? = null,
    @SerializedName("Recommended") val recommendation: SearchRecommendation? = null
) : Serializable

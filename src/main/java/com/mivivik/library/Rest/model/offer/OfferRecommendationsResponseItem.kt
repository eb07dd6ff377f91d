/*
 * Groups a type string with its list of recommendations; either stays null when missing from the
 * JSON.
 */
package com.mivivik.library.Rest.model.offer

import com.google.gson.annotations.SerializedName

data class OfferRecommendationsResponseItem(
        @SerializedName(value = "Recommendations") var recommendations: List<OfferRecommendation>? = null,
        @SerializedName(value = "Type") var type: String? = null

)

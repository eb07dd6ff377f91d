/*
 * Serializable request body with three optional fields that Gson maps to the keys Level, Name and
 * OfferType.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AssortmentRequest(
    @SerializedName("Level") val level: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("OfferType") val offerType: Int? = null
) : Serializable

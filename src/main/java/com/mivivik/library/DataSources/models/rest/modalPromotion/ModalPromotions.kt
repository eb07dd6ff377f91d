/*
 * Groups the ModalPromotion entries from one JSON object with two values that apply to the whole
 * response.
 */
package com.mivivik.library.DataSources.models.rest.modalPromotion

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModalPromotions(
        @SerializedName("Promocje") var promotions: List<ModalPromotion>? = emptyList(),
        @SerializedName("UkryjCenaPakiet") var hidePacketPrice: Boolean? = null,
        @SerializedName("CenaNetto") var priceNetto: Double? = null
) : Serializable

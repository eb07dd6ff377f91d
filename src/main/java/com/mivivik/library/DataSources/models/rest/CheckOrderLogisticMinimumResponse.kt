/*
 * Gson response for the order logistic-minimum check, read from capitalized keys. Every field is
 * nullable, so a key absent from the JSON leaves null.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

data class CheckOrderLogisticMinimumResponse(
    @SerializedName("ShowIcompleteLogisticMinimum")
    val showIcompleteLogisticMinimum: Boolean? = null,
    @SerializedName("GrossValue")
    val grossValue: Double? = null,
    @SerializedName("IsDeliveryDocument")
    val isDeliveryDocument: Boolean? = null,
    @SerializedName("NetValue")
    val netValue: Double? = null
)

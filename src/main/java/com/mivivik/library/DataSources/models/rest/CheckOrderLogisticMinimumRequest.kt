/*
 * Gson request body for the order logistic-minimum check, with camel-case keys and every field
 * defaulting to null.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

data class CheckOrderLogisticMinimumRequest(
    @SerializedName("orderIdx")
    val orderIdx: String? = null,
    @SerializedName("offerType")
    val offerType: Int? = null,
    @SerializedName("orderPositionIds")
    val orderPositionIds: List<Long>? = null
)

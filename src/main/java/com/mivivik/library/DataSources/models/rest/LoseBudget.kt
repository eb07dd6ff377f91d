/*
 * Holds a budget record read by Gson from the keys AmountToLose, DateFrom, DateTo, DaysToLose and
 * Text.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both dates pass through DateStringToTimestampAdapter into Long values. Every field defaults to
 * null, so a missing key leaves it null. Serializable lets the whole object be passed along.
 */
data class LoseBudget(
    @SerializedName("AmountToLose") val amountToLose: Double? = null,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DateFrom") val dateFrom: Long? = null,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DateTo") val dateTo: Long? = null,
    @SerializedName("DaysToLose") val daysToLose: Int? = null,
    @SerializedName("Text") val text: String? = null
) : Serializable

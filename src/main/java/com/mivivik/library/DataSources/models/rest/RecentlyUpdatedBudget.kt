/*
 * Carries only a budget's DateFrom and DateTo, each turned by DateStringToTimestampAdapter into a
 * nullable Long.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Null defaults leave either bound null when its key is missing.
 */
data class RecentlyUpdatedBudget(
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DateFrom") val dateFrom: Long? = null,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DateTo") val dateTo: Long? = null
) : Serializable

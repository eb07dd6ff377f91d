/*
 * Gson model of a budget period: the DateFrom and DateTo strings pass through
 * DateStringToTimestampAdapter into Long fields, next to the total amount and its BudgetSource
 * list.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, so keys absent from the JSON stay null; Java serialization also
 * needs each BudgetSource to be serializable.
 */
data class Budget(

    @JsonAdapter(DateStringToTimestampAdapter::class) @SerializedName("DateFrom") var dateFrom: Long? = null,

    @JsonAdapter(DateStringToTimestampAdapter::class) @SerializedName("DateTo") var dateTo: Long? = null,

    @SerializedName("TotalAmount") val totalAmount: Double? = null,

    @SerializedName("Sources") val sources: List<BudgetSource>? = null

) : Serializable

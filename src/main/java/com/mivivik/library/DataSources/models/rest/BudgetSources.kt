/*
 * Serializable Gson wrapper holding the budget list, per-source totals as BudgetSource entries and
 * an overall amount. Each is null if its key is absent.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BudgetSources(

        @SerializedName("Budgets")
        val budgets: List<Budget>? = null,

        @SerializedName("TotalSources")
        val totalSources: List<BudgetSource>? = null,

        @SerializedName("TotalAmount")
        val totalAmount: Double? = null

) : Serializable

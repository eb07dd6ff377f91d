/*
 * Gson response carrying a budget id plus optional LoseBudget and RecentlyUpdated sections; any
 * key missing from the JSON leaves its field null.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BudgetInfoResponse(

    @SerializedName("BudgetId") val budgetId: String? = null,

    @SerializedName("LoseBudget") val loseBudget: LoseBudget? = null,

    @SerializedName("RecentlyUpdated") val recentlyUpdatedBudget: RecentlyUpdatedBudget? = null

) : Serializable

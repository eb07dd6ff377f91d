/*
 * Serializable Gson model pairing a budget source name with an amount. Either one is null when its
 * key is missing.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BudgetSource(

        @SerializedName("Name")
        val name: String? = null,

        @SerializedName("Amount")
        val amount: Double? = null

) : Serializable

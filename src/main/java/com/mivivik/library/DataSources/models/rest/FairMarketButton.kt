/*
 * Gson-parsed reply with a success flag, an optional MarketButtonData payload and a message, all
 * nullable.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FairMarketButton(
    @SerializedName("Success") var success: Boolean?,
    @SerializedName("Data") var data: MarketButtonData?,
    @SerializedName("Message") var message: String?
) : Serializable

/*
 * Describes a button built from the JSON keys Nazwa, Deeplink, Kolor, TekstKolor and UrlIkona.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

import java.io.Serializable

/**
 * Extends DBFlow's BaseModel and is Serializable. Fields are mutable and nullable, so absent keys
 * stay null.
 */
data class MarketButtonData(
    @SerializedName("Nazwa")
    var name: String? = null,

    @SerializedName("Deeplink")
    var deeplink: String? = null,

    @SerializedName("Kolor")
    var color: String? = null,

    @SerializedName("TekstKolor")
    var textColor: String? = null,

    @SerializedName("UrlIkona")
    var urlIcon: String? = null
) : BaseModel(), Serializable

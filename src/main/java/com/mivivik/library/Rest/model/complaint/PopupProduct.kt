/*
 * Gson maps a popup product's JSON keys onto differently named properties.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * The count arrives as a String, not a number.
 */
data class PopupProduct(
        @SerializedName("Ilosc")
        var count: String?,
        @SerializedName("Nazwa")
        var name: String?,
        @SerializedName("TowarId")
        var wareId: String?,
        @SerializedName("Gratis")
        var gratis: Boolean?
)

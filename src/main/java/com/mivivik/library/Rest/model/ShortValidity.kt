/*
 * Gson target for three periods held as nullable Doubles; a missing key gives null, and a JSON 14
 * becomes 14.0.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

data class ShortValidity(
        @SerializedName("OkresKrotkiegoTerminu")
        var shortValidityPeriod: Double?,
        @SerializedName("OkresPrzydatnosciDoSpozycia")
        var expiryDate: Double?,
        @SerializedName("ExpirationDaysNumber")
        var expirationDaysNumber: Double?
)

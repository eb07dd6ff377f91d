/*
 * Decodes the promotion Type letters: A becomes PRICE, while both C and B become BONUS.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone

import com.google.gson.annotations.SerializedName

enum class FastPacketType {
    @SerializedName("A")
    PRICE,
    @SerializedName(value = "C", alternate = ["B"])
    BONUS
}

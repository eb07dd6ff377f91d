/*
 * Deluxe bonus progress: required, missing and target index counts, basket value with missing and
 * target amounts, packet counts, profit and met/active flags; every field defaults to zero or
 * false.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class DeluxeCheck(
    @SerializedName("WymaganeIndeksy")
    val indexesRequired: Int = 0,

    @SerializedName("BrakujaceIndeksy")
    val indexesLeft: Int = 0,

    @SerializedName("DoceloweIndeksy")
    val indexesTarget: Int = 0,

    @SerializedName("SpelnionyPakiet")
    val bonusMet: Boolean = false,

    @SerializedName("Aktywny")
    val isActive: Boolean = false,

    @SerializedName("Pakiety")
    val bonuses: Int = 0,

    @SerializedName("Korzysc")
    val profit: Double = 0.0,

    @SerializedName("PozostalePakiety")
    val bonusesOther: Int = 0,

    @SerializedName("PosiadaneGratisy")
    val bonusesOwned: Int = 0,

    @SerializedName("WartoscKoszyka")
    val basketValue: Double = 0.0,

    @SerializedName("BrakujacaWartosc")
    val basketValueLeft: Double = 0.0,

    @SerializedName("DocelowaWartosc")
    val basketValueTarget: Double = 0.0
)

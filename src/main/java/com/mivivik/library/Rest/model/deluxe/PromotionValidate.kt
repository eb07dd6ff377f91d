/*
 * Gson maps a promotion check response here; every field is nullable, so missing JSON keys leave
 * null.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class PromotionValidate(
        @SerializedName("PromocjaAktualna")
        var propomotionValid: Boolean?,

        @SerializedName("PromocjaId")
        var promotionId: String?,

        @SerializedName("SpelnionyPakiet")
        var bonusMet: Boolean?)

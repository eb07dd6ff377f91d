/*
 * Holds a credit-limit blockade answer: flag, amounts, limits, index count, an id and two texts,
 * mapped by Gson from annotated keys and storable through DBFlow as a BaseModel. Every field is
 * nullable except key, which defaults to 1 and has no SerializedName.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class CreditLimitExceeded(
        var key: Int = 1,

        @SerializedName("Blokada")
        var blockage: Boolean? = null,

        @SerializedName("IloscIndeksow")
        var indexCount: Int? = null,

        @SerializedName("KwotaBlokujaca")
        var blockadeAmount: Double? = null,

        @SerializedName("LimitKredytowy")
        var creditLimit: Double? = null,

        @SerializedName("LimitPodstawowy")
        var baseLimit: Double? = null,

        @SerializedName("LimitPozostaly")
        var leftLimit: Double? = null,

        @SerializedName("LimitSezonowy")
        var seasonalLimit: Double? = null,

        @SerializedName("WartoscNetto")
        var nettoValue: Double? = null,

        @SerializedName("BlockadeId")
        var blockageId: Int? = null,

        @SerializedName("BlocadeText1")
        var blockadeText1: String? = null,

        @SerializedName("BlocadeText2")
        var blockadeText2: String? = null
) : BaseModel() {

    /**
     * True only when both texts are non-null and non-empty; for example, text1 set and text2 empty
     * gives false.
     */
    fun hasNotEmptyTexts(): Boolean {
        return !blockadeText1.isNullOrEmpty() && !blockadeText2.isNullOrEmpty()
    }
}

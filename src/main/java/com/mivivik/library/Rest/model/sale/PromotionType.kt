/*
 * Holds a promotion type entry read by Gson, where promotionType may carry several comma-separated
 * values.
 */
package com.mivivik.library.Rest.model.sale

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class PromotionType(
        @SerializedName("PromotionType")
        var promotionType: String? = null,
        @SerializedName("Type")
        var type: String? = null
) : BaseModel() {
        /**
         * Renders as type, or an empty string when null.
         */
        override fun toString(): String {
                return type ?: ""
        }

        /**
         * Splits on commas without trimming, so "A,B" gives [A, B]; a null promotionType gives an
         * empty list.
         */
        fun getSplitPromotionTypes(): List<String?> {
                return promotionType?.split(",") ?: listOf()
        }
}

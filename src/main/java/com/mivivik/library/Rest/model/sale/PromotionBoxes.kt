/*
 * Holds one promotion box entry read by Gson: a count, a hit-of-the-day flag, a label and a varue
 * string.
 */
package com.mivivik.library.Rest.model.sale

import com.google.gson.annotations.SerializedName

data class PromotionBoxes(
        @SerializedName("Count")
        var count: Int? = null,
        @SerializedName("hitOfTheDay")
        var hitOfTheDay: Boolean? = null,
        @SerializedName("Label")
        var label: String? = null,
        @SerializedName("varue")
        var varue: String? = null
)

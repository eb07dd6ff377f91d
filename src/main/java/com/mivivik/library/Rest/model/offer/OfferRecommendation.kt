/*
 * A recommendation entry that Gson fills from JSON and that also extends DBFlow's BaseModel.
 */
package com.mivivik.library.Rest.model.offer

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class OfferRecommendation(
        @SerializedName(value = "BackgroundColour") var rBackgroundColour: String? = null,
        @SerializedName(value = "Index") var rIndex: String? = null,
        @SerializedName(value = "LabelColour")
        var labelColour: String? = null,
        @SerializedName(value = "Order") var rOrder: Int? = null,
        @SerializedName(value = "Text") var rText: String? = null,
        @Transient var rType: String? = null

) : BaseModel() {

    /**
     * True only for text that is not null, not empty and not "0", so "3" gives true and "0" gives
     * false.
     */
    fun drawFrame(): Boolean {
        return !rText.isNullOrEmpty() && rText != "0"
    }

}

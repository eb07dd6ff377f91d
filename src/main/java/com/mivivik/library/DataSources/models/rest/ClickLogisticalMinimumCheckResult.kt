/*
 * Result of the logistic-minimum check parsed by Gson and Serializable, with the minimum, the
 * missing amount and an HTML description.
 */
package com.mivivik.library.DataSources.models.rest

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClickLogisticalMinimumCheckResult(
        @SerializedName("ShowIncompleteLogisticMinimum")
        val showIncompleteLogisticMinimum: Boolean = false,
        @SerializedName("LogisticMinimum")
        val logisticMinimum: Double? = null,
        @SerializedName("Missing")
        val missing: Double? = null,
        @SerializedName("Description")
        val description: String? = null
) : Serializable {

        /**
         * A null description renders as empty, and flag 0 selects HtmlCompat legacy mode.
         */
        fun spannedDescription(): Spanned = HtmlCompat.fromHtml(description.orEmpty(), 0)
}

/*
 * Delivery alert parsed by Gson and Serializable, holding invoice strings plus a description and a
 * footnote written as HTML.
 */
package com.mivivik.library.DataSources.models.rest

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClickDeliveryAlertResult(
        @SerializedName("Invoices")
        val invoices: List<String>? = null,
        @SerializedName("Description")
        val description: String? = null,
        @SerializedName("Footnote")
        val footnote: String? = null,
) : Serializable {

    /**
     * A null text renders as an empty Spanned. Flag 0 is HtmlCompat legacy mode, which separates
     * block elements with blank lines.
     */
    fun spannedDescription(): Spanned = HtmlCompat.fromHtml(description.orEmpty(), 0)
    fun spannedFootnote(): Spanned = HtmlCompat.fromHtml(footnote.orEmpty(), 0)
}

package com.mivivik.library.Utility

import android.content.res.ColorStateList
import android.widget.TextView
import com.mivivik.library.R

/**
 * Shows an amount that has no offer behind it in a price view and its label view. A wrapper is
 * given either the netto amount (brutto 0.0) or the brutto amount (netto 0.0) and shows that one.
 */
class ProductPriceWrapperNoOffer(private val price: TextView?, private val priceType: TextView?) {

    /**
     * isEstimation marks the amount as estimated ("~"); useLabels writes "netto"/"brutto" into
     * the label view; noOfferColor colors both views; paddNettoOrBruttoSign puts a space before the
     * label; withVat adds "+ VAT" to a netto label.
     */
    fun bindPrice(
        netto: Double,
        brutto: Double,
        isEstimation: Boolean = false,
        useLabels: Boolean = true,
        noOfferColor: ColorStateList? = null,
        paddNettoOrBruttoSign: Boolean = false,
        withVat: Boolean = false
    ) {
        val isNetto = brutto == 0.0
        price?.text = (if (isEstimation) "~" else "") + Tools.asPrice(if (isNetto) netto else brutto)

        if (useLabels && priceType != null) {
            var label = priceType.context.getString(if (isNetto) R.string.netto_price_one_line else R.string.brutto_price_one_line)
            if (isNetto && withVat) label += " + VAT"
            priceType.text = if (paddNettoOrBruttoSign) " $label" else label
        }

        noOfferColor?.let {
            price?.setTextColor(it)
            priceType?.setTextColor(it)
        }
    }
}

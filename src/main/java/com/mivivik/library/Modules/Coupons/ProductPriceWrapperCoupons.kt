/*
 * Keeps the last bound net price and tax so that a change of the price preference rebinds the same
 * values, then notifies an optional listener.
 */
package com.mivivik.library.Modules.Coupons

import android.widget.TextView
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.Pages.Settings.model.SelectorSetting
import com.mivivik.library.Utility.ProductPriceWrapper

class ProductPriceWrapperCoupons(price: TextView?, priceType: TextView?) : ProductPriceWrapper(price, priceType) {

    /**
     * These stay 0.0 and 0f until bindPrice is called, so a preference change before then binds
     * zero.
     */
    internal var nettoPrice: Double = 0.0
    internal var tax: Float = 0f

    private var listener: (() -> Unit)? = {}

    fun bindPrice(nettoPrice: Double, tax: Float) {
        this.nettoPrice = nettoPrice
        this.tax = tax
        OfferUtils.bindPrice(price, priceType, nettoPrice, tax)
    }

    override fun onPreferenceChanged(selectorSetting: SelectorSetting) {
        super.onPreferenceChanged(selectorSetting)
        bindPrice(nettoPrice, tax)

        listener?.invoke()
    }

    fun setPreferenceChangedListener(function: (() -> Unit)){
        this.listener = function
    }
}

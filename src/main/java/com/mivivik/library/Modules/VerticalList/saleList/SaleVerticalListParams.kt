/*
 * Carries the sale list's launch inputs, taken from params or the caller button, into the view
 * model factory.
 */
package com.mivivik.library.Modules.VerticalList.saleList

import com.mivivik.library.Modules.ButtonsGrid.ButtonGridElement

data class SaleVerticalListParams(
    var element: ButtonGridElement? = null,
    var box: String? = null,
    var promotionType: String? = null,
    var offerHint: List<String>? = null,
    val phrase: String? = null
)

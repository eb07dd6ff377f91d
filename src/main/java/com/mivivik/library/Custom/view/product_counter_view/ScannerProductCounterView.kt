package com.mivivik.library.Custom.view.product_counter_view

import android.content.Context
import android.util.AttributeSet

/**
 * The counter of the barcode scanner's product card.
 */
class ScannerProductCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductCounterView(context, attrs, defStyleAttr)

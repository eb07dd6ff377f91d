/*
 * Groups the optional views of a day-hits product cell so they can be passed around together;
 * every field is nullable.
 */
package com.mivivik.library.Utility

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView

data class DayHitsContainer(
    val priceHolder: ConstraintLayout?,
    val imgWatchContainer: LinearLayout?,
    val productCounterView: ProductCounterView?,
    val productPrice: ProductPriceWrapper? = null,
    val imgWatch: ImageView?
)

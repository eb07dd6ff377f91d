/*
 * Runs body on the ProductCounterView with the given id inside each ViewPager child page that
 * currently exists.
 */
package com.mivivik.library.Custom.view.product_counter_view

import androidx.viewpager.widget.ViewPager
import com.mivivik.library.R

@JvmOverloads
fun ViewPager.onEachProductCounter(id: Int = R.id.product_counter_view, body: (ProductCounterView) -> Unit) {
    // Any exception, including one thrown by body, is swallowed and skips the remaining pages.
    runCatching {
        for (i in 0 until this.childCount) {
            (getChildAt(i)?.findViewById<ProductCounterView?>(id))?.let(body)
        }
    }
}

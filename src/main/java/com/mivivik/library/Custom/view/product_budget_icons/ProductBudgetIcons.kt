/*
 * Inflates a small icon group and exposes its drop and reset buttons plus an itemPriceChanged
 * callback slot for callers to use; nothing in this class invokes that callback.
 */
package com.mivivik.library.Custom.view.product_budget_icons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.databinding.ProductBudgetIconsBinding

class ProductBudgetIcons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Computed getters read bindings on each access, so they do not capture it during construction
     * before bindings is assigned.
     */
    val budgetDropBtn: ImageView get() = bindings.badgetDropBtn
    val budgetResetBtn: ImageView get() = bindings.budgetResetBtn
    var itemPriceChanged: Runnable? = null

    val bindings = ProductBudgetIconsBinding.inflate(LayoutInflater.from(context), this, true)

    // The progress shade is always hidden, regardless of the requested visibility.
    fun setProgressVisibility(visibility: Boolean) {
        bindings.productBudgetIconsProgressShade.visibility = View.GONE
    }
}

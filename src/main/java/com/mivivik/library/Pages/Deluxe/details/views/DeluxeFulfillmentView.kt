/*
 * Shows progress toward a deluxe bonus: the product count and the basket value against their
 * targets, as text and as two progress bars, plus a header chosen by bonus type. The view inflates
 * its layout once at construction and draws everything from the mutable state field. Callers
 * change that state inside the lambda passed to refresh, so the new values are drawn at once. A
 * change to allowTopText shows only when the header is next set.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.Utility.UI
import com.mivivik.library.asPrice
import com.mivivik.library.databinding.PageDeluxeFulfillmentBinding
import com.mivivik.library.getStr
import com.inverce.mod.core.IM

class DeluxeFulfillmentView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, def: Int = 0) : FrameLayout(context, attrs, def) {
    var state: DeluxeFulfillmentState = DeluxeFulfillmentState()
    val bindings: PageDeluxeFulfillmentBinding
    var allowTopText: Boolean = true

    init {
        IM.enableInEditModeForView(this)
        // The layout is inflated and attached here, so bindings exists before the first refresh
        // draws the default state.
        bindings = PageDeluxeFulfillmentBinding.inflate(LayoutInflater.from(context), this, true)
        refresh()
    }

    // Runs changeState on the current state first, then redraws all text and bars from state.check
    // and the header from state.item; with no argument it only redraws.
    fun refresh(changeState: (DeluxeFulfillmentState) -> Unit = {}) {
        changeState(state)
        // This local shadows the property, so state below means the check, and this.state is
        // needed to reach the item.
        val state = state.check
        bindings.deluxeFulfillmentCountMax.text = " / ${state.indexesTarget} ${getStr(R.string.products)}"
        bindings.deluxeFulfillmentCountNow.text = "${state.indexesRequired}"
        bindings.deluxeFulfillmentValueMax.text = " / ${state.basketValueTarget.asPrice()}"
        bindings.deluxeFulfillmentValueNow.text = state.basketValue.asPrice()
        // Integer percent truncated toward zero, e.g. 3 of 4 products gives 75; a zero target
        // makes the float division give Infinity or NaN before toInt.
        bindings.deluxeFulfillmentProgressCount.progress = ((100f * state.indexesRequired.toFloat()) / state.indexesTarget.toFloat()).toInt()
        bindings.deluxeFulfillmentProgressValue.progress = (100f * state.basketValue.toFloat() / state.basketValueTarget).toInt()

        // Secondary progress is shown when a bar is full or the bonus is already met
        listOf(bindings.deluxeFulfillmentProgressCount, bindings.deluxeFulfillmentProgressValue).forEach {
            // A full bar is tested first, so progress 100 gives secondary 100 whatever bonusMet
            // is; progress 40 with the bonus met gives 40.
            it.secondaryProgress = when {
                it.progress == 100 -> 100
                state.bonusMet -> it.progress
                else -> 0
            }
        }

        setFulfillmentHeader(this.state.item.bonusType, state.bonusMet, bindings.deluxeFulfillmentHeader)
    }

    // Any type other than Budget or Ware, including null, gives empty text; with allowTopText
    // false the text is emptied and allowTopText is also passed to UI.visible.
    fun setFulfillmentHeader(bonusType: BonusType?, bonusMet: Boolean, textView: TextView) {
        val isBudget = bonusType == BonusType.Budget
        val isProduct = bonusType == BonusType.Ware

        textView.text = if (allowTopText) {
            when {
                isBudget && !bonusMet -> getStr(R.string.deluxe_fulfillment_header_budget)
                isBudget && bonusMet -> getStr(R.string.deluxe_fulfillment_header_budget_next)
                isProduct && !bonusMet -> getStr(R.string.deluxe_fulfillment_header_ware)
                isProduct && bonusMet -> getStr(R.string.deluxe_fulfillment_header_ware_next)
                else -> ""
            }
        } else ""

        UI.visible(textView, allowTopText)
    }

    // Clears all four paddings on rootBars; refresh does not restore them.
    fun removeRootPadding() {
        bindings.rootBars.setPadding(0,0,0,0)
    }
}

/*
 * Shows a bottom bar on the new-complaint page with the product count or value and a complaint
 * button, and hides the bar while the soft keyboard is open or no bar type is set. All display
 * data sits in one mutable state object, and each refresh redraws the whole bar from it. The view
 * listens for keyboard size events only while attached, so each keyboard change triggers a redraw.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivivik.library.Core.managers.KeyBoardWatcher
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageComplaintNewBottomViewBinding
import com.mivivik.library.getStr
import com.inverce.mod.events.Event

class BottomComplaintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnKeyboardSizeChanged {

    /**
     * Mutated in place by refresh, so replacing it takes effect only on the next refresh call.
     */
    var state = BottomComplaintViewState()
    var onSendClick: () -> Unit = {}
    var onReportClick: () -> Unit = {}
    val bindings = PageComplaintNewBottomViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
    }

    /**
     * Applies changeState to the current state, then redraws. For example, refresh { barType =
     * STATES.OTHER; buttonEnabled = true } shows the bar, hides the added-products fields and
     * sends clicks to onSendClick.
     */
    fun refresh(changeState: BottomComplaintViewState.() -> Unit = {}) {
        state.changeState()
        // The early return skips every binding update, so hidden fields keep their last values
        // until the bar is shown again.
        if (KeyBoardWatcher.isKeyboardShown() || state.barType == null) { UI.visible(this, false); return }
        UI.visible(this, true)

        val isOtherComplaintType = state.barType == STATES.OTHER
        UI.visible(bindings.addedProductsValue, !isOtherComplaintType)
        UI.visible(bindings.addedProductsLabel, !isOtherComplaintType)
        bindings.makeComplaintButton.apply {
            val stringRes: Int
            // OTHER or sendMode sends clicks to onSendClick and anything else sends them to
            // onReportClick. The listener is replaced on every refresh.
            if (isOtherComplaintType || state.sendMode) {
                stringRes = R.string.complaint_send_complaint_other
                setOnClickListener { onSendClick() }
            } else {
                stringRes = R.string.complaint_send_complaint
                setOnClickListener { onReportClick() }
            }
            text = getStr(stringRes)
            isEnabled = state.buttonEnabled
        }

        // A known value shows the count-and-value group, and a null value shows the count-only
        // group.
        UI.visible(bindings.groupCountValue, state.productsValue != null)
        UI.visible(bindings.groupOnlyCount, state.productsValue == null)

        bindings.addedProductsValue.text = state.productCount?.toString().orEmpty()
        bindings.addedProductsLabelShorterValue.text = state.productCount?.toString().orEmpty()
        // A null value is shown as the price of 0.0.
        bindings.addedProductsValueLabelShorterValue.text = Tools.asPrice(state.productsValue ?: 0.0)
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        refresh()
    }
}

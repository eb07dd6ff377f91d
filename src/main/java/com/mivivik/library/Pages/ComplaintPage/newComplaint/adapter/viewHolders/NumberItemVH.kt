/*
 * Binds a numeric entry row of the complaint form. It hides the optional groups, shows the
 * product-value part only when the item has a product value, restores the saved count, and writes
 * each edit back as a Double. Focus changes drive validation: on focus the zero-value error is
 * cleared and the current count remembered. On blur the error is checked again, and
 * onUserNumberChanged fires only if the count differs from the remembered value. Watchers are
 * swapped through the view tag so a recycled row keeps no listener from an old item.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.OnTextChangedListenerOneDelimiter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem
import com.mivivik.library.R
import com.mivivik.library.Utility.SharedUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.databinding.PageComplaintNumberItemBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.mivivik.library.toDoubleOrNullDot
import com.mivivik.library.toPriceDoubleStringZl
import com.inverce.mod.core.IM
import android.text.TextWatcher
import java.util.concurrent.TimeUnit

fun bindNumberItem(vh: BVH<PageComplaintNumberItemBinding>, item: NumberItem, pos: Int) = vh.bindings.run {

    // Reset first, since a recycled view may still show groups switched on for an earlier item.
    // setupViewForProductValue turns the product-value ones back on; bottles and transporters stay
    // hidden.
    UI.visible(bottlesGroup, false)
    UI.visible(productValueGroup, false)
    UI.visible(infoIconMore, false)
    UI.visible(transporters.root, false)
    UI.visible(starNumber, item.required)

    setErrorVisibility(this, item)
    setupViewForProductValue(this, item)

    labelInfoNumber.text = item.topDescription.getStr().orEmpty()
    labelValueUnit.hint = item.unit
    (labelValueNumber.tag as? TextWatcher)?.let { labelValueNumber.removeTextChangedListener(it) }
    // Example: 5.0 shows as "5" and 1.5 as "1.5", never in exponent form; a null count gives an
    // empty field. No watcher is attached yet, so this writes nothing back.
    labelValueNumber.setText(item.count?.toBigDecimal()?.stripTrailingZeros()?.toPlainString().orEmpty())

    val numberWatcher = object : OnTextChangedListenerOneDelimiter() {
        override fun onTextChanged(sequence: CharSequence, start: Int, p2: Int, local: Int) {
            super.onTextChanged(sequence, start, p2, local)
            item.count = sequence.toString().toDoubleOrNullDot()
            item.function?.invoke(item.count)
        }
    }
    labelValueNumber.addTextChangedListener(numberWatcher)
    labelValueNumber.tag = numberWatcher

    // Local to this bind and captured by the listener, so each bind starts from null and the value
    // lasts from focus to the following blur.
    var valueOnFocus: Double? = null

    labelValueNumber.setOnFocusChangeListener { _, hasFocus ->

        if (!hasFocus) {
            setErrorVisibility(this, item)
            // Example: focus with 3.0, change it to 4.0, then blur; 4.0 differs from 3.0, so the
            // callback gets 4.0. Retyping 3.0 calls nothing.
            if (item.count != valueOnFocus)
                item.onUserNumberChanged?.invoke(item.count)
            return@setOnFocusChangeListener
        }

        // The count is recorded as is, null included.
        valueOnFocus = item.count
        // false never equals 0.0, so the error stays hidden while the field has focus, whatever
        // the count.
        setErrorVisibility(this, item, false)
    }
}

private fun setErrorVisibility(binding: PageComplaintNumberItemBinding, item: NumberItem, valueNotZero: Boolean? = null) =
    binding.run {
        // With no override, the error shows only when the item asks for zero validation and the
        // count is exactly 0.0; null or any other count shows none.
        val show = item.withZeroValidationMessage && (valueNotZero ?: item.count) == 0.0
        UI.visible(countErrorMessage, show)
        // When the error shows, one error colour goes to the underline, the number text and the
        // unit hint; otherwise each gets its own neutral colour.
        shadowNumber.setBackgroundColor(R.color.ek_background_login_btn.getColorInt().takeIf { show }
            ?: R.color.fresh_item_list_divider.getColorInt())
        val textColor = R.color.ek_background_login_btn.getColorInt().takeIf { show }
            ?: R.color.complaint_gray.getColorInt()
        labelValueNumber.setTextColor(textColor)

        labelValueUnit.setHintTextColor(
            R.color.ek_background_login_btn.getColorInt().takeIf { show }
                ?: R.color.complaint_gray_50.getColorInt()
        )
    }

fun setupViewForProductValue(binding: PageComplaintNumberItemBinding, item: NumberItem) {
    // Nothing here runs for items without a product value, so the groups hidden by bindNumberItem
    // stay hidden.
    item.productValue?.let {
        UI.visible(binding.productValueGroup, true)
        UI.visible(binding.infoIconMore, item.showTooltip)
        item.productValue?.let {
            binding.labelValueProductValue.hint = Tools.asPriceNoPLN(it)
        }
        if (SharedUtils.shouldShowComplaintNewTooltip() && item.showTooltip) {
            // The titled tooltip is scheduled on the UI thread 200 ms after binding, only when the
            // shared check passes and the item enables tooltips.
            IM.onUi().schedule({
                TooltipBalloon.showTooltipWithTitle(
                    str(
                        R.string.complaint_product_tooltip,
                        item.valueToRequiredPhotos?.toPriceDoubleStringZl().orEmpty()
                    ),
                    str(R.string.complaint_product_tooltip_title),
                    binding.infoIconMore
                )
            }, 200, TimeUnit.MILLISECONDS)
        }
        // Tapping the icon shows the same message without a title, regardless of the shared check.
        binding.infoIconMore.setOnClickListener {
            TooltipBalloon.showTooltip(
                str(
                    R.string.complaint_product_tooltip,
                    item.valueToRequiredPhotos?.toPriceDoubleStringZl().orEmpty()
                ), it
            )
        }
    }
}

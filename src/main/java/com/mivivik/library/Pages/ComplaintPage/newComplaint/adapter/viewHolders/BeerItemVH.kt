/*
 * Binds a complaint row for a product counted in bottles and transporters, and keeps the bottle
 * count, the transporter count and their error states in step as the user types. onBindBearItem
 * fills the row from a BeerItem. It first detaches the text watchers kept in the views' tags, then
 * sets the texts, and only then attaches fresh watchers. Typing a bottle count stores it in the
 * item, reports it through item.function and fills the transporter field with the rounded-up
 * maximum. That new transporter text in turn triggers the transporter watcher and its error check.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.NewComplaintAdapter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.OnTextChangedListenerOneDelimiter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.BeerItem
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplaintProduct
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageComplaintNumberItemBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.mivivik.library.toDoubleOrNullDot
import com.mivivik.library.toDoubleString
import android.text.TextWatcher
import kotlin.math.ceil

/**
 * Returns 0 when the product is null, when it has no positive bottlesPerTransporter, or when the
 * count is null. Otherwise it rounds up, so 25 bottles at 12 per transporter gives ceil(2.08) = 3.
 */
fun countTransporters(product: ComplaintProduct?, newItemCount: Double?): Int {
    val bottles = product?.bottlesPerTransporter ?: 0
    return if (bottles > 0)
        ceil((newItemCount?.div(bottles) ?: 0.0)).toInt()
    else 0
}

fun NewComplaintAdapter.onBindBearItem(vh: BVH<PageComplaintNumberItemBinding>, item: BeerItem, position: Int) {
    val binding = vh.bindings
    binding.apply {
        UI.visible(bottlesGroup, true)
        UI.visible(productValueGroup, false)
        UI.visible(transporters.root, true)
        labelInfoNumber.text = getStr(item.topDescription).orEmpty()
        labelValueUnit.hint = item.unit

        (labelValueNumber.tag as? TextWatcher)?.let { labelValueNumber.removeTextChangedListener(it) }
        (transporters.labelValueNumberTransporters.tag as? TextWatcher)?.let { transporters.labelValueNumberTransporters.removeTextChangedListener(it) }
        // The old watchers are detached at this point, so these setText calls update the views
        // without writing into the item or calling item.function.
        labelValueNumber.setText(item.count?.toDoubleString())
        labelValueBottles?.hint = item.count?.toDoubleString()
        transporters.labelValueNumberTransporters.setText(item.transporters?.toString().orEmpty())

        // Runs before the new watchers exist, using the transporters value already stored in the
        // item.
        updateError(vh, item)

        // Each watcher is kept in its view's tag, so the next bind of this recycled row can detach
        // it before setting text.
        labelValueNumber.addTextChangedListener(object : OnTextChangedListenerOneDelimiter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                item.count = s.toString().toDoubleOrNullDot()
                item.function(item.count, item.transporters)
                binding.labelValueBottles.hint = s.toString()

                // Setting this text fires the transporter watcher below. That watcher stores the
                // value in item.transporters, calls item.function again and reruns updateError, so
                // every change of the count resets the transporter field to its maximum.
                transporters.labelValueNumberTransporters.setText(countTransportersForBottles(vh, item).toString())
            }
        }.also { labelValueNumber.tag = it })
        transporters.labelValueNumberTransporters.addTextChangedListener(object : OnTextChangedListenerOneDelimiter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty or non-numeric text stores null, which updateError treats as 0.
                item.transporters = s.toString().toIntOrNull()
                item.function?.invoke(item.count, item.transporters)
                updateError(vh, item)
            }
        }.also { transporters.labelValueNumberTransporters.tag = it })

        updateCountToReturn(binding, item)
    }
}

/**
 * Shows the message with the allowed maximum and switches the transporter number between the error
 * color and the normal gray.
 */
private fun setTransportersError(bvh: BVH<PageComplaintNumberItemBinding>, isError: Boolean, maxTransporters: Int) {
    val transporters = bvh.bindings.transporters
    UI.visible(transporters.errorMessage, isError, true)
    if (isError) {
        transporters.errorMessage.text = R.string.complaint_transporters_error.str(maxTransporters)
    }
    transporters.labelValueNumberTransporters.setTextColor(if (isError) R.color.ek_background_login_btn.getColorInt() else R.color.complaint_gray.getColorInt())
}

private fun countTransportersForBottles(bvh: BVH<PageComplaintNumberItemBinding>, item: BeerItem): Int {
    val bottles = item.selectedProduct?.bottlesPerTransporter ?: 0

    return if (bottles > 0)
        ceil((item.count?.div(bottles) ?: 0.0)).toInt()
    else 0

}

private fun updateError(bvh: BVH<PageComplaintNumberItemBinding>, item: BeerItem) {
    val maxTransporters = countTransportersForBottles(bvh, item)
    // For example, a count of 25 with 12 bottles per transporter allows 3 transporters. Entering 4
    // shows the error, while an empty field counts as 0 and never shows it.
    setTransportersError(bvh, (item.transporters ?: 0) > maxTransporters, maxTransporters)
}

private fun setErrorVisibilityCountToReturn(binding: PageComplaintNumberItemBinding, item: BeerItem, forceValue: Boolean? = null) {
    // Passing forceValue false never equals 0.0, so it hides the error. Without forceValue the
    // error shows only when the count is exactly 0.0, not when it is null.
    val showErrorExpression: Boolean = (forceValue ?: item.count) == 0.0
    UI.visible(binding.countErrorMessage, showErrorExpression)
    binding.shadowNumber.setBackgroundColor(if (showErrorExpression) R.color.ek_background_login_btn.getColorInt() else R.color.fresh_item_list_divider.getColorInt())
    binding.labelValueNumber.setTextColor(if (showErrorExpression) R.color.ek_background_login_btn.getColorInt() else R.color.complaint_gray.getColorInt())
    binding.labelValueUnit.setHintTextColor(if (showErrorExpression) R.color.ek_background_login_btn.getColorInt() else R.color.complaint_gray_50.getColorInt())
}

private fun updateCountToReturn(binding: PageComplaintNumberItemBinding, item: BeerItem) {
    setErrorVisibilityCountToReturn(binding, item)

    // While the count field has focus the zero-count error stays hidden; leaving the field checks
    // the count again.
    binding.labelValueNumber.setOnFocusChangeListener { view, isFocused ->
        if (!isFocused) {
            setErrorVisibilityCountToReturn(binding, item)
        } else {
            setErrorVisibilityCountToReturn(binding, item, false)
        }
    }
}

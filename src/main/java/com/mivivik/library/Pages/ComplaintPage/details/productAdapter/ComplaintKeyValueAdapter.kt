/*
 * Shows a mixed list in which each item is matched by its runtime type to one of six row layouts,
 * each with its own bind function. Label/value rows look up labels through getStr and show a null
 * value as empty text. No-divider rows can tint the first row green. Counter rows seed a counter
 * widget and pass every change to the shared onCountChange callback.
 */
package com.mivivik.library.Pages.ComplaintPage.details.productAdapter

import com.mivivik.library.BVH
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItem
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemDeal
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemNoDivider
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemNoDividerWithCounter
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.ComplaintKeyValueBinding
import com.mivivik.library.databinding.ComplaintKeyValueNoDividerBinding
import com.mivivik.library.databinding.ComplaintKeyValueNoDividerCounterBinding
import com.mivivik.library.databinding.ComplaintValueOnlyBinding
import com.mivivik.library.databinding.DealKeyValueBoldBinding
import com.mivivik.library.databinding.DealKeyValueRegularBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

/**
 * greenFirstItem is fixed at construction. onCountChange can be replaced later, because bound
 * counters call it through the adapter and do not keep the original lambda.
 */
class ComplaintKeyValueAdapter constructor(val greenFirstItem: Boolean = false, var onCountChange: (Double) -> Unit = {}) : MultiRecyclerAdapter<Any>() {
    init {
        registerBinding({ it is LabelValueItem }, ::bindHeaderItem, ComplaintKeyValueBinding::inflate)
        registerBinding({ it is LabelValueItemNoDivider }, ::bindHeaderItemNoDivider, ComplaintKeyValueNoDividerBinding::inflate)
        registerBinding({ it is LabelValueItemNoDividerWithCounter }, ::bindHeaderItemNoDividerCounter, ComplaintKeyValueNoDividerCounterBinding::inflate)
        registerBinding({ it is String }, ::bindKeyItem, ComplaintValueOnlyBinding::inflate)
        // The two deal predicates split on boldValue, so every LabelValueItemDeal matches exactly
        // one of them and gets either the bold or the regular layout.
        registerBinding({ it is LabelValueItemDeal && it.boldValue  }, ::bindDealBoldItem, DealKeyValueBoldBinding::inflate)
        registerBinding({ it is LabelValueItemDeal && !it.boldValue }, ::bindDealItem, DealKeyValueRegularBinding::inflate)
    }

    private fun bindHeaderItemNoDividerCounter(vh: BVH<ComplaintKeyValueNoDividerCounterBinding>, item: LabelValueItemNoDividerWithCounter, position: Int) = with(vh.bindings) {
        itemHeaderLabelCounter.text = getStr(item.label)
        // A null startCount starts the counter at 0.0.
        itemHeaderCounter.bind(item.startCount?.toDouble() ?: 0.0)
        item.maxCount?.let {
            itemHeaderCounter.setMax(it)
            itemHeaderCounter.setBlockLastItemDelete(true)
        }
        // The callback gets only the new count and no position, so it cannot tell several counter
        // rows apart.
        itemHeaderCounter.setListener { _, count, _ ->
            onCountChange(count)
        }
    }

    // With itemCount 3, the rows at positions 0 and 1 show the divider and the row at position 2
    // hides it.
    private fun bindHeaderItem(vh: BVH<ComplaintKeyValueBinding>, item: LabelValueItem, position: Int) = with(vh.bindings) {
        itemHeaderLabel.text = getStr(item.label)
        itemHeaderValue.text = item.value ?: ""
        // divider hidden under the last row
        UI.visible(dividerItemKey, position != itemCount - 1)
    }

    private fun bindHeaderItemNoDivider(vh: BVH<ComplaintKeyValueNoDividerBinding>, item: LabelValueItemNoDivider, position: Int) = with(vh.bindings) {
        itemHeaderLabel2.text = getStr(item.label)
        itemHeaderValue2.text = item.value ?: ""
        // Both colours are set on every bind, so a recycled holder that was green goes back to the
        // header colour. With greenFirstItem true, only position 0 turns green.
        val color =  when (greenFirstItem && position == 0) {
            true  -> R.color.complaint_green.getColorInt()
            false -> R.color.fresh_header_text_colour.getColorInt()
        }
        itemHeaderLabel2.setTextColor(color)
        itemHeaderValue2.setTextColor(color)
    }

    // Plain strings are shown as given, without the getStr lookup used for labels.
    private fun bindKeyItem(vh: BVH<ComplaintValueOnlyBinding>, item: String, position: Int) = with(vh.bindings) {
        itemHeaderLabelOnly.text = item
    }

    private fun bindDealBoldItem(vh: BVH<DealKeyValueBoldBinding>, item: LabelValueItemDeal, position: Int) = with(vh.bindings) {
        itemHeaderLabelD.text = getStr(item.label)
        itemHeaderValueD.text = item.value ?: ""
    }

    private fun bindDealItem(vh: BVH<DealKeyValueRegularBinding>, item: LabelValueItemDeal, position: Int) = with(vh.bindings) {
        itemHeaderLabelD.text = getStr(item.label)
        itemHeaderValueD.text = item.value ?: ""
    }
}

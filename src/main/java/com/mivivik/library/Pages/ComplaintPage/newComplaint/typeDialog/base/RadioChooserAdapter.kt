/*
 * Shows KeyValueItem entries as radio-style rows. Disabled items are faded, and checking one opens
 * an error dialog instead of selecting it. setDataRadio stores the selection and callback before
 * passing the list on, and each bind checks a row only if its item equals selected.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.R
import com.mivivik.library.databinding.PageComplaintSortItemBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class RadioChooserAdapter<T>: MultiRecyclerAdapter<Any>() {

    var selected: KeyValueItem<T>? = null
    var onSelect: (KeyValueItem<T>) -> Unit = {}

    init {
        registerBinding(
            { it is KeyValueItem<*> },
            ::bindSort,
            PageComplaintSortItemBinding::inflate
        )
    }

    fun setDataRadio(list: List<KeyValueItem<T>>,
                     selected: KeyValueItem<T>?,
                     onSelect: (KeyValueItem<T>) -> Unit = {}) {
        this.selected = selected
        this.onSelect = onSelect
        setData(list)
    }


    private fun bindSort(
        vh: BVH<PageComplaintSortItemBinding>,
        const: KeyValueItem<T>,
        pos: Int
    ) {
        vh.bindings.sortItem.apply {
            text = const.nameToDisplay
            val colorName = if (const.enabled) R.color.complaint_gray else R.color.complaint_gray_50
            setTextColor(colorName.getColorInt())
            // The listener is removed before isChecked is set, so restoring state on a recycled
            // row does not fire the old listener and call onSelect.
            setOnCheckedChangeListener(null)
            isChecked = const == selected
            setOnCheckedChangeListener { _, newVal ->
                if ( newVal){
                    if (const.enabled){
                        // onSelect runs before selected is updated, so the callback can still read
                        // the old selection from the field.
                        onSelect(const)
                        selected = const
                    } else {
                        ComplaintErrorDialog.showErrorDialog(R.string.complaints_invoice_exceeded.getStr(), {})
                    }
                }
                // Rebinds every row after any change, so the previous choice unchecks and a tapped
                // disabled row returns to unchecked because it is not equal to selected.
                notifyDataSetChanged()
            }
        }
    }

}

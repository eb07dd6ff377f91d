/*
 * Renders header rows of label and value text plus a show more or show less toggle row. The item
 * type picks the layout: any LabelValueItem, subclasses included, binds a header row, and a
 * Boolean binds the toggle. The toggle only calls onLessMoreClick, so whoever supplies the items
 * must change them to expand or collapse the list.
 */
package com.mivivik.library.Modules.Fresh.details.header

import android.content.res.ColorStateList
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.databinding.ItemFreshHeaderBinding
import com.mivivik.library.databinding.ItemFreshShowLessMoreBinding
import com.mivivik.library.getStr
import com.mivivik.library.Modules.Fresh.list.getStatusColour
import com.mivivik.library.Pages.ComplaintPage.list.getComplaintStatusColour
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class FreshDetailsHeaderAdapter : MultiRecyclerAdapter<Any>() {

    var onLessMoreClick: () -> Unit = {}

    /**
     * Value colours taken from the first bound row, so that a recycled row that showed a status
     * colour can be reset.
     */
    private var defaultValueColours: ColorStateList? = null

    init {
        registerBinding({ it is LabelValueItem }, ::bindHeaderItem, ItemFreshHeaderBinding::inflate)
        registerBinding({ it is Boolean }, ::bindShowLessMore, ItemFreshShowLessMoreBinding::inflate)
    }

    private fun bindHeaderItem(vh: BVH<ItemFreshHeaderBinding>, item: LabelValueItem, position: Int) {
        val defaultColours = defaultValueColours ?: vh.bindings.freshHeaderValue.textColors.also { defaultValueColours = it }
        vh.bindings.freshHeaderLabel.text = getStr(item.label)
        vh.bindings.freshHeaderValue.text = item.value ?: ""
        // Status labels take a colour from their value, which may be null; every other label gets
        // the cached default colours.
        if (item.label == R.string.fresh_header_status) {
            vh.bindings.freshHeaderValue.setTextColor(item.value.getStatusColour())

        }else if (item.label == R.string.complaints_status) {
            vh.bindings.freshHeaderValue.setTextColor(getComplaintStatusColour(item.value))

        } else {
            vh.bindings.freshHeaderValue.setTextColor(defaultColours)
        }
    }

    private fun bindShowLessMore(vh: BVH<ItemFreshShowLessMoreBinding>, isExpanded: Boolean, position: Int) {
        vh.bindings.freshHeaderArrowText.text = if (isExpanded) getStr(R.string.fresh_header_show_less) else getStr(R.string.fresh_header_show_more)
        // Turns the arrow upside down while expanded.
        vh.bindings.freshHeaderArrow.rotation = if (isExpanded) 180f else 0f
        vh.bindings.root.setOnClickListener {
            onLessMoreClick()
        }
    }
}

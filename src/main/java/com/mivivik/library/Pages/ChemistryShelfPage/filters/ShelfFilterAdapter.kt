/*
 * Builds the rows of a shelf filter screen and binds them in a list adapter. getFilterList adds
 * one row for each sub-filter of ShelfFilter that is present: dialog rows for rack, category,
 * manufacturer and brand, and an expandable row for price. init registers two binders that share
 * one layout and are chosen by item type. Dialog-row clicks go out through the settable callback
 * properties, which the host must assign. setDataFilter rebuilds the rows and reopens expandable
 * rows whose title is listed.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import android.text.TextUtils
import com.annimon.stream.function.Function
import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.BaseFilterAdapter
import com.mivivik.library.Pages.ChemistryShelfPage.ChooseInDialogShelf
import com.mivivik.library.Pages.Filtering.models.FilterItem
import com.mivivik.library.R
import com.mivivik.library.getStr
import com.inverce.mod.core.functional.IPredicate
import com.inverce.mod.integrations.support.annotations.IBind

class ShelfFilterAdapter(filter: ShelfFilter, expandedOnStart: List<String>?, onSelect: () -> Unit = {}) : BaseFilterAdapter<ShelfFilter>(filter, expandedOnStart, onSelect) {
    // Every callback defaults to a no-op, so clicks do nothing until the host assigns a handler.
    var onShowChooseInDialog: (FilterItem.ChooseInDialog, ShelfFilter) -> Unit = {_,_ ->}
    var onShowCategory: (ChooseInDialogShelf) -> Unit = {_ -> }
    var onShowRackShelf: (ChooseInDialogShelf) -> Unit = {_ -> }
    var onShowManufacturer: (ChooseInDialogShelf) -> Unit = { }
    var onShowBrand: (ChooseInDialogShelf) -> Unit = { }

    override fun init() {
        super.init()

        register(IPredicate { it is FilterItem.ChooseInDialog }, ::bindChooseInDialog, { TextParametersViewHolder(it) }, R.layout.item_filter_text_parameter)
        register(IPredicate { it is ChooseInDialogShelf }, ::bindChooseInDialog2, { TextParametersViewHolder(it) }, R.layout.item_filter_text_parameter)
    }

    override fun getFilterList(filter: ShelfFilter): MutableList<Any> {
        return ArrayList<Any>().apply {
            // Identity mapping handed to the price row, leaving its strings unchanged.
            val sort = Function<String, String> { it }
            filter.rackShelfFilter?.also {
                // The selected text is a lambda, so it is read at bind time and shows the current
                // selection.
                add(ChooseInDialogShelf(R.string.rack_filter, getSelectedString = { TextUtils.join(", ", it.selectedNames()) }, actionOnClick = { onShowRackShelf(it) }))
            }
            // Unlike the other rows, price has no null check and is always added.
            filter.shelfPriceFilter.also { price ->
                add(FilterItem.ChooseOnExpand(R.string.filter_shelf_price, { price }, sort))
            }
            filter.categories?.also {
                add(ChooseInDialogShelf(R.string.category, getSelectedString = { TextUtils.join(", ", filter.selectedCategoryNames) }, actionOnClick = { onShowCategory(it) }))
            }
            filter.shelfManufacturer?.also {
                add(ChooseInDialogShelf(R.string.filter_manufacturer, getSelectedString = { TextUtils.join(", ", it.selected) }, actionOnClick = { onShowManufacturer(it) }))
            }
            filter.shelfBrand?.also {
                add(ChooseInDialogShelf(R.string.filter_brand, getSelectedString = { TextUtils.join(", ", it.selected) }, actionOnClick = { onShowBrand(it) }))
            }
        }
    }

    fun bindChooseInDialog2(vh: TextParametersViewHolder, item: ChooseInDialogShelf, position: Int) {
        // The hint is null when the item has no title resource.
        vh.text.hint = item.title?.let { getStr(it) }
        vh.text.text = item.getSelectedString()
        vh.itemView.setOnClickListener {
            // The row passes itself, so one handler can tell which row was tapped.
            item.actionOnClick(item)
        }
    }

    fun bindChooseInDialog(vh: TextParametersViewHolder, item: FilterItem.ChooseInDialog, position: Int) {
        vh.text.hint = item.title()
        // The item's filter is treated as a BaseFilter, and its selected values are joined with
        // commas.
        vh.text.text = TextUtils.join(", ", (item.filter() as BaseFilter).selected)
        vh.itemView.setOnClickListener {
            // The adapter's whole filter is passed, not only the row's own filter.
            onShowChooseInDialog(item, filter)
        }
    }

    override fun setDataFilter(baseFilter: ShelfFilter, expandedOnStart: List<String>?) {
        val list = getFilterList(baseFilter)
        setData(list)
        // Clearing first keeps rows of the previous filter from staying expanded.
        expanded.clear()
        list.forEach {
            if (it is FilterItem.ChooseOnExpand<*>) {
                val title = it.title()
                // For example, if expandedOnStart holds a title equal to the price row's title,
                // that row opens; a null list opens none.
                if (title != null && (expandedOnStart?.contains(title) == true)) {
                    expand(it, true, true)
                }
            }
        }
        // A full refresh after the data swap and any expansions.
        notifyDataSetChanged()
    }

}

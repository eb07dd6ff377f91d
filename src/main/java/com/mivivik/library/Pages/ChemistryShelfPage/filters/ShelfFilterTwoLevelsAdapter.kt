/*
 * Shows a shelf filter's rack and shelf tree as one flat RecyclerView list. The data list holds
 * only the filter's rackShelfFilter, and reArrange unfolds it into an "all shelves" row, the racks
 * and the shelves of open racks. Each row type is bound by a registered rule with its own view
 * holder. Selecting a rack or shelf clears every selection, marks the tapped element, calls
 * onSelect(true) and rebuilds through setData so reArrange recomputes the rows. Expanding only
 * flips the rack's open flag and rebuilds.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.Pages.Filtering.dialogs.CategoryAdapter
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.getStr
import com.inverce.mod.core.Screen

class ShelfFilterTwoLevelsAdapter<T : ShelfFilter>(var filter: T, expandedOnStart: List<String>?, var onSelect: (Boolean) -> Unit = {}) : MultiLevelAdapter<Any>() {

    val dotPadding: Int = Screen.dpToPx(8f)

    init {
        // The RackShelfFilter itself is drawn with an empty layout and bindEmpty does nothing, so
        // the header row takes no visible content.
        register<Any, _>({ it is RackShelfFilter }, { vh, f, p -> bindEmpty(vh, f as RackShelfFilter, p) }
                , { EmptyViewHolder(it) }, R.layout.item_empty)

        // The general FilterRack rule below would also match an all-item rack; this narrower rule
        // is registered above it.
        register<Any, _>({ it is FilterRack && it.isAllItem }, { vh, f, p -> bindChooseOptionExpandAllItem(vh, f as FilterRack, p) }
                , { ParameterViewHolder(it) }, R.layout.item_choice_paramteter)
        register<Any, _>({ it is FilterRack }, { vh, f, p -> bindChooseOptionExpand(vh, f as FilterRack, p) }
                , { ParameterViewHolder(it) }, R.layout.item_choice_paramteter)
        register<Any, _>({ it is FilterShelf }, { vh, f, p -> bindChooseOption(vh, f as FilterShelf, p) }
                , { ParameterViewHolder(it) }, R.layout.item_choice_paramteter)


        setDataFilter(filter, expandedOnStart)
    }

    // Replaces the list with the rows of baseFilter, clears the expanded set and forces a full
    // redraw.
    fun setDataFilter(baseFilter: T, expandedOnStart: List<String>? = null) {
        setData(getFilterList(baseFilter), false)
        expanded.clear()
        notifyDataSetChanged()
    }

    // Returns an empty list when rackShelfFilter is null, so reArrange then produces no rows at
    // all.
    fun getFilterList(filter: T): List<Any> {
        return ArrayList<Any>()
                .apply {
                    filter.rackShelfFilter?.let { add(it) }
                }
    }

    // When open, the text shows the title only if something is selected and is otherwise left
    // empty so the hint shows; when closed, it shows the selected names joined by ", ".
    private fun bindChooseOnExpandHeader(vh: TextParametersViewHolder, item: RackShelfFilter, p: Int) {
        val isExpanded = item.open
        vh.text.hint = item.title()
        vh.text.text = when {
            isExpanded -> if (!item.anySelected()) "" else item.title()
            else -> TextUtils.join(", ", item.selectedNames())
        }
        vh.icon.rotation = when {
            isExpanded -> -180f
            else -> 0f
        }

        vh.itemView.setOnClickListener { _ ->
            expandHeader(item, !isExpanded)
        }
    }

    fun expandHeader(item: RackShelfFilter, expanded: Boolean) {
        item.open = expanded
        setData(originalData, false)
    }

    fun bindChooseOptionExpand(vh: ParameterViewHolder, element: FilterRack, p: Int) {
        val isExpanded = element.open
        vh.radioButton.text = element.title()
        // The listener is removed before isChecked is set, so restoring the state on a recycled
        // row does not run the selection handler.
        vh.radioButton.setOnCheckedChangeListener(null)
        vh.radioButton.isChecked = element.selected

        vh.icon.rotation = when {
            isExpanded -> -180f
            else -> 0f
        }
        UI.visible(vh.icon, true)

        vh.icon.setOnClickListener { _ ->
            expandOptionExpand(element, !isExpanded)
        }

        // Runs on both check and uncheck, and either way it leaves this rack and all its shelves
        // selected after clearing everything else.
        vh.radioButton.setOnCheckedChangeListener { button, isChecked ->
            unselectsAll()
            element.selected = true
            element.shelves.forEach {
                it.selected = true
            }
            onSelect(true)
            setData(originalData, true)
        }
        vh.radioButton.setPadding(dotPadding, 0, 0, 0)
    }

    // The all-item row shows a fixed label and no expand icon.
    fun bindChooseOptionExpandAllItem(vh: ParameterViewHolder, element: FilterRack, p: Int) {
        vh.radioButton.text = getStr(R.string.all_shelves)
        UI.visible(vh.icon, false)
        vh.radioButton.setOnCheckedChangeListener(null)
        vh.radioButton.isChecked = element.selected

        // This element is rebuilt in each reArrange, where its checked state is set again from
        // noneSelected(), so marking it here does not last past the rebuild.
        vh.radioButton.setOnCheckedChangeListener { button, isChecked ->
            element.selected = true
            filter.rackShelfFilter.unselectItemsRackShelves()
            setData(getFilterList(filter))
            onSelect(true)
        }
        vh.radioButton.setPadding(dotPadding, 0, 0, 0)
    }

    fun expandOptionExpand(item: FilterRack, expanded: Boolean) {
        item.open = expanded
        setData(originalData, false)
    }

    private fun bindChooseOption(vh: ParameterViewHolder, element: FilterShelf, p: Int) {
        vh.radioButton.text = element.title()
        vh.radioButton.setOnCheckedChangeListener(null)
        vh.radioButton.isChecked = element.selected

        vh.radioButton.setOnCheckedChangeListener { button, isChecked ->
            unselectsAll()
            element.selected = true
            onSelect(true)
            setData(originalData, true)
        }
        // Shelf rows use the category indentation for level 3, which sets them apart from the rack
        // rows.
        vh.root.setPadding(CategoryAdapter.calculateIndentationForCategory(3), 0, 0, 0)
        vh.radioButton.setPadding(dotPadding, 0, 0, 0)
    }

    private fun getParentForShelf(element: FilterShelf): FilterRack? {
        // Searches every rack under the RackShelfFilter items for the one whose shelves hold
        // element, and returns null if there is none.
        return originalData.filterIsInstance<RackShelfFilter>().flatMap { it.children }.filterIsInstance<FilterRack>().find { it.shelves.contains(element) }
    }

    private fun unselectsAll() {
        // Uses the NoFolding variant, while the all-item handler calls unselectItemsRackShelves.
        filter.rackShelfFilter.unselectItemsRackShelvesNoFolding()
    }

    // Each rack-shelf filter is followed by an "all shelves" item, its racks and the shelves of open racks
    override fun reArrange(originalData: List<Any>?): List<Any> {
        val result = ArrayList<Any>()
        // A null list throws here.
        for (e in originalData!!) {
            result.add(e)
            if (e is RackShelfFilter) {
                with(e) {
                    // A new all item is made on every arrangement and is checked exactly when
                    // noneSelected() returns true.
                    val allRacksItem = allItemFilterRack().apply {
                        selected = noneSelected()
                    }
                    result.add(allRacksItem)
                    val children = children
                    if (children != null) {
                        for (child in children) {
                            val shelves = child.shelves
                            result.add(child)
                            // Example: rack A is open with shelves a1 and a2, and rack B is
                            // closed, so the rows are [filter, all, A, a1, a2, B].
                            if (child.open)
                                result.addAll(shelves)
                        }
                    }
                }
            }
        }
        return result
    }

    private fun bindEmpty(vh: EmptyViewHolder, f: RackShelfFilter, p: Int) {

    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // The same layout and holder serve the all-item, rack and shelf rows; radioButton is a
    // CheckBox.
    inner class ParameterViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView.findViewById(R.id.item_choice_parameter_root)
        val radioButton: CheckBox = itemView.findViewById(R.id.item_choice_parameter_radio)
        val icon: ImageView = itemView.findViewById(R.id.item_filter_parameter_button)
    }

    inner class TextParametersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.item_filter_parameter_text)
        val icon: ImageView = itemView.findViewById(R.id.item_filter_parameter_button)
    }

}

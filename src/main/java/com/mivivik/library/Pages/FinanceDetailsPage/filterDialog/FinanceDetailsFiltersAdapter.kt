/*
 * Shows finance filter items in a RecyclerView, where an expanded row lists its child rows
 * directly beneath it. The base list is fixed at construction; expandedFilters records the open
 * rows, and updateCurrentVisibleItems rebuilds the flat list from both and passes it to setData.
 * Every row click rebinds all rows through notifyDataSetChanged, and checkbox clicks are also
 * reported to onChangeListener.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.R
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class FinanceDetailsFiltersAdapter(
    baseFilters: List<FinanceFilterItem>,
    var onChangeListener: FilterChangeListener? = null
) : MultiRecyclerAdapter<Any>() {
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var expandedFilters: MutableList<FinanceFilterItem.ItemExpandable<*>>
    private var baseFilterFilters: List<FinanceFilterItem>
    private var currentVisibleFilters: List<FinanceFilterItem>

    init {
        /**
         * Each registration pairs a type test with a binder and a layout; document-type and
         * bill-type items share the expandable binder and layout.
         */
        register({ it is FinanceFilterItemCheckbox }, ::bindCheckbox, ::VH, R.layout.item_finance_filter_checkbox)
        register({ it is FinanceFilterItemDocumentType }, ::bindExpandable, ::VH, R.layout.item_finance_filter_expandable)
        register({ it is FinanceFilterBillType }, ::bindExpandable, ::VH, R.layout.item_finance_filter_expandable)
        /**
         * Both lists must be set before updateCurrentVisibleItems runs, because it reads them.
         */
        this.baseFilterFilters = baseFilters
        expandedFilters = mutableListOf()
        currentVisibleFilters = baseFilterFilters.toMutableList()
        updateCurrentVisibleItems()
    }

    /**
     * Binds a checkbox filter item to its view holder.
     * Clicking the row toggles the item's selection.
     */
    fun bindCheckbox(vh: VH, item: FinanceFilterItem.ItemCheckbox, position: Int) = with(vh) {
        val checkbox = itemView.findViewById<CheckBox>(R.id.item_finance_filter_checkbox_checkbox)
        checkbox.isChecked = item.isSelected
        // The checkbox ignores touches so that only the row listener changes state, keeping the
        // item's isSelected and the checkbox in step.
        checkbox.isClickable = false
        checkbox.isFocusable = false
        checkbox.text = item.label

        itemView.setOnClickListener {
            val isSelected = !checkbox.isChecked
            checkbox.isChecked = isSelected
            item.isSelected = isSelected
            onChangeListener?.onFilterItemChanged()
            // A full rebind also refreshes the collapsed parent's summary of selected child
            // labels.
            notifyDataSetChanged()
        }
    }

    /**
     * Binds an expandable filter item to its view holder.
     * When collapsed, the labels of its selected child filters
     * ([FinanceFilterItem.ItemExpandable.getAllChildFilters]) are shown.
     * Clicking the row toggles expansion.
     */
    fun bindExpandable(
        vh: VH,
        item: FinanceFilterItem.ItemExpandable<FinanceFilterItemCheckbox>,
        position: Int
    ) = with(vh) {
        // arrowOpened is captured at bind time and used by the click handler, which is valid
        // because every click rebinds all rows.
        val arrowOpened = expandedFilters.contains(item)
        val textView = itemView.findViewById<TextView>(R.id.item_finance_filter_expandable_label)
        val imageView = itemView.findViewById<ImageView>(R.id.item_finance_filter_expandable_arrow)
        textView.hint = item.label
        // With empty text the hint shows the label. With children A, B, C and A and C selected, a
        // collapsed row reads "A, C", and an expanded row reads the label.
        textView.text = ""

        val children = item.allChildFilters

        var selectedChildren = children.filter { it.isSelected }

        if (selectedChildren.isNotEmpty()) {
            if (arrowOpened) {
                textView.text = item.label
            } else {
                textView.text = TextUtils.join(", ", selectedChildren.map { it.label })
            }
        }

        imageView.rotation = if (arrowOpened) 180f else 0f


        itemView.setOnClickListener {
            if (arrowOpened) {
                expandedFilters.remove(item)
            } else {
                expandedFilters.add(item)
            }
            updateCurrentVisibleItems()
            notifyDataSetChanged()
        }
    }

    /**
     * Updates list of currently visible filters.
     * Child filters are visible only if their parent filter is expanded.
     */
    private fun updateCurrentVisibleItems() {
        currentVisibleFilters = baseFilterFilters.toMutableList()

        val currentVisibleList = mutableListOf<FinanceFilterItem>()

        // Only base items are checked for expansion, so children are always inserted one level
        // deep, right after their parent.
        for (index in currentVisibleFilters.indices) {
            val item = currentVisibleFilters[index]
            currentVisibleList.add(item)

            if (item is FinanceFilterItem.ItemExpandable<*>) {
                if (expandedFilters.contains(item)) {
                    val children = item.allChildFilters
                    currentVisibleList.addAll(children)
                }
            }
        }

        currentVisibleFilters = currentVisibleList
        setData(currentVisibleFilters)
    }

    /**
     * Expands [expandableFilter] by adding it into [expandedFilters] list,
     * then updates the item list and refreshes the adapter.
     */
    fun expandFilter(expandableFilter: FinanceFilterItem.ItemExpandable<*>) {
        // The guard keeps entries unique, since a single remove when collapsing would leave a
        // duplicate expanded.
        if (!expandedFilters.contains(expandableFilter)) {
            expandedFilters.add(expandableFilter)
            updateCurrentVisibleItems()
            notifyDataSetChanged()
        }
    }

    interface FilterChangeListener {
        fun onFilterItemChanged()
    }
}

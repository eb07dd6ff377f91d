/*
 * Turns the non-empty filters of an OnlineDeluxeFilters into rows of a multi-level list and binds
 * them. Manufacturer and brand filters become rows that open ChoiceParameterDialog. Assortment,
 * own brand and capacity filters become headers that expand into one checkbox row per option.
 * Selection changes from a checkbox, and each dismissal of the dialog, call onSelect so the owner
 * can react. setDataDeluxe rebuilds the rows and the expanded set, and getExpanded reads that set
 * back as filter types so the owner can restore expansion after a later rebuild.
 */
package com.mivivik.library.Pages.Deluxe.details.filter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.function.Function
import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Pages.Filtering.dialogs.ChoiceParameterDialog
import com.mivivik.library.Pages.Filtering.models.FilterItem
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.OnlineDeluxeFilters
import com.mivivik.library.Rest.model.deluxe.OnlineFilter
import com.mivivik.library.Rest.model.deluxe.OnlineFilterType
import com.github.mikephil.charting.utils.Utils
import com.inverce.mod.core.Log

class DeluxeFilterAdapter(
    var filter: OnlineDeluxeFilters,
    var onSelect: () -> Unit = { }
) : MultiLevelAdapter<Any>() {

    // Each registration pairs a type test with a binder, a view holder factory and a layout; the
    // three tests match the three FilterItem kinds that setDataDeluxe and expansion put in the
    // list.
    init {
        register({ it is FilterItem.ChooseOnExpand<*> }, this::bindChooseOnExpandHeader, {
            TextParametersViewHolder(it)
        }, R.layout.item_filter_callapsible_parameter)

        register({ it is FilterItem.ChooseInDialog }, this::bindChooseInDialog, {
            TextParametersViewHolder(it)
        }, R.layout.item_filter_text_parameter)

        register({ it is FilterItem.ExpandItem<*> }, this::bindChooseOption, {
            ParameterViewHolder(it)
        }, R.layout.item_choice_paramteter)

        // Rows are built from the constructor's filter right away, with no headers expanded.
        setDataDeluxe(filter)
    }

    private fun bindChooseInDialog(vh: TextParametersViewHolder, item: FilterItem.ChooseInDialog, position: Int) {
        vh.text.hint = item.title()
        // Selected values are joined with commas; an empty selection gives empty text, so the
        // title hint shows.
        vh.text.text = TextUtils.join(", ", (item.filter() as BaseFilter).selected)

        vh.itemView.setOnClickListener {
            // The dialog gets both the whole filter set and this row's filter; after it is
            // dismissed, onSelect is the only notification sent from here.
            ChoiceParameterDialog.newInstance(item.title(), filter, item.filter() as BaseFilter, false, item.showSearch()).apply {
                setOnDismissDialog { onSelect() }
            }.show()
        }
    }

    private fun bindChooseOnExpandHeader(vh: TextParametersViewHolder, item: FilterItem.ChooseOnExpand<*>, position: Int) {
        val isExpanded = isExpanded(item)

        vh.text.hint = item.title()
        // While expanded, the header shows the title only if something is selected, otherwise
        // empty text so the hint shows; while collapsed it lists the selected names, e.g. two
        // picks give "A, B".
        vh.text.text = when {
            isExpanded -> if (item.filter().selected.size == 0) "" else item.title()
            else -> TextUtils.join(", ", item.selectedNames())
        }

        // The arrow is turned half a turn while the header is expanded.
        vh.icon.rotation = if (isExpanded) -180f else 0f

        vh.itemView.setOnClickListener {
            // Toggles from the state read at bind time; the third argument is false here but true
            // when setDataDeluxe restores expansion.
            expand(item, !isExpanded, false)
        }
    }

    private fun bindChooseOption(vh: ParameterViewHolder, element: FilterItem.ExpandItem<Any>, position: Int) {
        vh.radioButton.text = element.title()
        // The listener is cleared before isChecked is set, because holders are recycled and
        // setting the state would otherwise fire the previous row's listener and change its
        // filter.
        vh.radioButton.setOnCheckedChangeListener(null)
        vh.radioButton.isChecked = element.filter().isSelected(element.item)
        vh.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            element.filter().select(element.item, isChecked)
            Log.e("TTTT", "ADAPTER CHOOSE ONSELECT INVOKE")
            onSelect()
            // A full refresh lets the header above this option redraw its text, which depends on
            // how many options are selected.
            notifyDataSetChanged()
        }
        bindChooseIcon(vh.radioButton, element)
    }

    private fun bindChooseIcon(radioButton: CheckBox, element: FilterItem.ExpandItem<Any>) {
        with(radioButton) {
            val drawablePadding = Utils.convertDpToPixel(15f).toInt()
            // Only the option whose title equals the delivery_offer_type_central string gets a
            // leading icon with 15 dp padding; every other option has icon and padding reset,
            // since a recycled view may still carry them.
            if (element.title() == context.resources.getString(R.string.delivery_offer_type_central)) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.assortment_cental_gray_20dp, 0, 0, 0)
                compoundDrawablePadding = drawablePadding
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                compoundDrawablePadding = 0
            }
        }
    }

    fun setDataDeluxe(filter: OnlineDeluxeFilters, expandedOnStart: List<OnlineFilterType>? = null) {
        // Identity mapper: option values are strings used as they are.
        val chooseMapper = Function { it: String -> it }
        val data = arrayListOf<FilterItem<*>>()
        // Null and empty filters are skipped, and a filter whose type is null yields no row.
        for (item in filter.filtersList.filterNotNull().filter { !it.isEmpty() }) {
            when (item.type) {
                OnlineFilterType.MANUFACTURER -> FilterItem.ChooseInDialog(R.string.filter_manufacturer, { item })
                OnlineFilterType.BRAND -> FilterItem.ChooseInDialog(R.string.filter_brand, { item })
                OnlineFilterType.ASSORTMENT -> FilterItem.ChooseOnExpand(R.string.filter_assortment, { item }, chooseMapper)
                OnlineFilterType.OWN_BRAND -> FilterItem.ChooseOnExpand(R.string.filter_own_brand, { item }, chooseMapper)
                OnlineFilterType.CAPACITY -> FilterItem.ChooseOnExpand(R.string.filter_capacity, { item }, chooseMapper)
                null -> null
            }?.let { data.add(it) }
        }

        setData(data)
        // expanded is cleared after setData so items from earlier data do not stay expanded; only
        // ChooseOnExpand headers whose type is in expandedOnStart are expanded again, e.g. passing
        // [CAPACITY] reopens only the capacity header.
        expanded.clear()
        data.forEach { item ->
            val filter = (item as? FilterItem.ChooseOnExpand<*>)?.filter() as? OnlineFilter
            val filterType = filter?.type
            if (filterType != null) {
                if (expandedOnStart != null && expandedOnStart.contains(filterType)) {
                    expand(item, true, true)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getExpanded(): MutableList<OnlineFilterType> {
        val expandedFilters = mutableListOf<OnlineFilterType>()
        // Only expanded headers that hold an OnlineFilter with a non-null type are returned, in
        // the order they appear in expanded.
        for (item in expanded) {
            val filterType = ((item as? FilterItem.ChooseOnExpand<*>)?.filter() as? OnlineFilter)?.type
            if (filterType != null) {
                expandedFilters.add(filterType)
            }
        }
        return expandedFilters
    }

    inner class TextParametersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.item_filter_parameter_text)
        val icon: ImageView = itemView.findViewById(R.id.item_filter_parameter_button)
    }

    inner class ParameterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: CheckBox = itemView.findViewById(R.id.item_choice_parameter_radio)
    }

    inner class CheckboxParameterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkboxFrom: CheckBox = itemView.findViewById(R.id.filter_date_from)
        val checkBoxTo: CheckBox = itemView.findViewById(R.id.filter_date_to)
    }

}

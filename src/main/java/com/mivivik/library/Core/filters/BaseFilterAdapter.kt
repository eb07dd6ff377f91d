/*
 * Turns a filter object into a multi-level list of collapsible headers, choice rows, count rows
 * and a date row, and writes what the user picks back into that filter. Construction registers the
 * row types, then builds the rows from the subclass's getFilterList and re-expands headers whose
 * titles were passed in. Each bind method clears and re-attaches listeners that change the filter,
 * call onSelect and refresh the list. The count rows share the flags invokeOnSelectMethod and
 * clearFocusFromCode, which keep focus changes on the count field in step with its checkbox.
 */
package com.mivivik.library.Core.filters

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.function.Consumer
import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.Pages.Filtering.models.FilterItem
import com.mivivik.library.Pages.Filtering.models.FilterItem.ChooseOnExpand
import com.mivivik.library.Pages.Filtering.models.FilterItem.ExpandDateItem
import com.mivivik.library.Pages.Filtering.models.FilterItem.ExpandItem
import com.mivivik.library.Pages.Filtering.models.deal.DateSelection
import com.mivivik.library.Pages.Filtering.models.deal.DealDatePickerDialog
import com.mivivik.library.R
import com.mivivik.library.convertDate
import com.mivivik.library.databinding.ItemFilterDateBinding
import com.mivivik.library.registerBinding
import com.mivivik.library.setAllOnClickListener
import com.mivivik.library.Utility.filtering.v2.utils.hideSoftAndClearFocus
import com.github.mikephil.charting.utils.Utils

abstract class BaseFilterAdapter<T>(
    var filter: T,
    expandedOnStart: List<String>?,
    open var onSelect: (() -> Unit) = {}) :
    MultiLevelAdapter<Any>() {

    // Row types are registered before setDataFilter so that the rows it loads already have a
    // matching type.
    init {
        init()
        setDataFilter(filter, expandedOnStart)
    }

    private var clearFocusFromCode: Boolean = false
    var invokeOnSelectMethod: Boolean = false

    // The field starts false, but this block runs after its initializer, so the flag is true once
    // construction ends.
    init {
        invokeOnSelectMethod = true
    }

    open fun init() {
        register<ChooseOnExpand<*>, TextParametersViewHolder>(
            { it is ChooseOnExpand<*> },
            { vh, item, i -> bindChooseOnExpandHeader(vh, item, i) },
            { TextParametersViewHolder(it) },
            R.layout.item_filter_callapsible_parameter
        )
        registerBinding(
            { it is ExpandDateItem },
            ::bindDateItem,
            ItemFilterDateBinding::inflate
        )
        // This predicate is narrower than the next one, which accepts any ExpandItem; only items
        // whose title contains the word use the count layout.
        register<ExpandItem<Any>, ParameterPlusMinusViewHolder>(
            { (it is ExpandItem<*> && it.title().contains("wybrane")) },
            { vh, item, i -> bindChoosePlusMinusOption(vh, item, i) },
            { ParameterPlusMinusViewHolder(it) },
            R.layout.item_choice_plus_minus_paramteter
        )
        register<ExpandItem<Any>, ParameterViewHolder>(
            { it is ExpandItem<*> },
            { vh, item, i -> bindChooseOption(vh, item, i) },
            { ParameterViewHolder(it) },
            R.layout.item_choice_paramteter
        )
    }

    // Texts come from the filter's single selection. The setters change nothing while there is no
    // selection, which is why the picker callback creates one first.
    internal fun bindDateItem(vh: BVH<ItemFilterDateBinding>, item: ExpandDateItem, position: Int) {
        vh.bindings.apply {
            val selected = item.filter().singleSelected
            setDateText(filterDateFrom, selected?.from)
            setDateText(filterDateTo, selected?.to)
            setupDateCheckbox(freshDateGroupFrom, item.filter(), { item.filter().singleSelected?.from = it!! }, true)
            setupDateCheckbox(freshDateGroupTo, item.filter(), { item.filter().singleSelected?.to = it!! }, false)
        }
    }

    private fun setDateText(textView: TextView, dateLong: Long?) {
        val date = when {
            // A missing date or 0 shows an empty field, so the layout's hint stays visible.
            dateLong == null || dateLong == 0L -> ""
            else -> dateLong.convertDate(AppConfig.Server.DATE_OUT_REVERSE_FORMAT)
        }
        textView.text = date
    }

    private fun setupDateCheckbox(
        box: Group,
        filter: BaseFilter<DateSelection>,
        setDate: Consumer<Long?>,
        from: Boolean
    ) {
        box.setAllOnClickListener {
            val ds = filter.singleSelected
            val date = when {
                from -> ds?.from
                else -> ds?.to
            }
            // The picker opens on the stored date, or on the current time when none is stored or
            // it is 0.
            DealDatePickerDialog.newInstance(
                date.let { if (it != null&&it !=0L ) it else System.currentTimeMillis() },
                {
                    // Without this, setDate would write into a null selection and the chosen date
                    // would be lost.
                    if (!filter.hasSelection()) filter.select(DateSelection())
                    setDate.accept(it)
                    onSelect?.invoke()
                    notifyDataSetChanged()
                },
            ).show()
        }
    }

    private fun bindChooseOnExpandHeader(
        vh: TextParametersViewHolder,
        item: ChooseOnExpand<*>,
        i: Int
    ) {
        val expanded = isExpanded(item)
        vh.text.hint = item.title()
        // When expanded, the title shows only if something is selected; otherwise the text is
        // empty so the hint shows. When collapsed, the row lists the selected names, for example
        // "A, B".
        vh.text.text = if (expanded) {
            if (item.filter().selected.size == 0) "" else item.title()
        } else {
            TextUtils.join(", ", item.selectedNames())
        }
        // The arrow is turned over while the header is expanded.
        vh.icon.rotation = if (expanded) -180f else 0f
        vh.itemView.setOnClickListener {
            expand(item, !expanded, false)
        }
    }

    private fun bindChooseOption(vh: ParameterViewHolder, element: ExpandItem<Any>, i: Int) {
        vh.radioButton.text = element.title()
        // The old listener is removed before isChecked is set, so a recycled row does not write
        // its bound state into another item's filter.
        vh.radioButton.setOnCheckedChangeListener(null)
        vh.radioButton.isChecked = element.filter().isSelected(element.item)
        vh.radioButton.setOnCheckedChangeListener { _, b ->
            element.filter().select(element.item, b)
            onSelect?.invoke()
            notifyDataSetChanged()
        }
        bindChooseIcon(vh.radioButton, element)
    }

    private fun bindChoosePlusMinusOption(
        vh: ParameterPlusMinusViewHolder,
        element: ExpandItem<Any>,
        i: Int
    ) {
        vh.radioButton.setOnCheckedChangeListener(null)
        vh.radioButton.isChecked = element.filter().isSelected(element.item)
        vh.radioButton.setOnCheckedChangeListener { _, b ->
            element.filter().select(element.item, b)
            // Cleared while the count field takes focus, so the automatic check there does not
            // call onSelect.
            if (invokeOnSelectMethod) {
                onSelect?.invoke()
            }
            notifyDataSetChanged()
        }
        bindChooseIcon(vh.radioButton, element)
        // A stored count below 1 is raised to 1 and written back, so a value of 0 is shown and
        // kept as 1.
        val value = element.filter().filterValue.let {
            if (it < 1) {
                element.filter().filterValue = 1
                1
            } else it
        }
        vh.display.setText(
            value.toString()
        )
        // Reads the shown text and not the filter, so typed but uncommitted digits count: "4"
        // becomes 5, and non-numeric text becomes 2.
        vh.plus.setOnClickListener {
            invokeOnSelectMethod = true
            setItemAfterPlusMinusChanged(
                vh, ((vh.display.text.toString().toIntOrNull() ?: 1) + 1), element, i
            )
        }
        vh.minus.setOnClickListener {
            invokeOnSelectMethod = true
            // Never goes below 1: 1 stays 1, and blank text gives 1.
            setItemAfterPlusMinusChanged(
                vh,
                vh.display.text.toString().toIntOrNull()?.let { x -> x - 1 }?.let { x ->
                    if (x < 1) 1 else x
                } ?: 1, element, i
            )
        }
        // Focusing the count of an item that is not selected checks it with onSelect
        // held back. The focus drop from hideSoftAndClearFocus is flagged so it does not select
        // the item again, and focus is then taken back.
        vh.display.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Only an item that is neither the first selected nor already selected gets
                // checked on focus.
                val firstItem = element.filter().selected.firstOrNull()
                if (firstItem != element.item && !element.filter().isSelected(element.item)) {
                    invokeOnSelectMethod = false
                    vh.radioButton.isChecked = true
                    clearFocusFromCode = true
                    v.hideSoftAndClearFocus()
                    v.requestFocus()
                }
            }
            //auto select on edittext lost focus
            if (!hasFocus && vh.radioButton.isChecked && !clearFocusFromCode) {
                selectItem(element)
            }
            if (!hasFocus) {
                // Resets on every loss of focus, so only the focus drop caused by the code is
                // skipped.
                clearFocusFromCode = false
            }
        }
        vh.display.setOnEditorActionListener { v, actionId, _ ->
            var handle = false
            // On Done, the typed value is saved as-is, with non-numbers becoming 1. There is no
            // lower limit here, so 0 is stored until the next bind raises it to 1.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                invokeOnSelectMethod = true
                setItemAfterPlusMinusChanged(
                    vh, (vh.display.text.toString().toIntOrNull() ?: 1), element, i
                )
                vh.display.hideSoftAndClearFocus()
                handle = true
            }
            // Returning true consumes the Done action.
            handle
        }
    }

    // Unlike the checkbox listener, this always calls onSelect, whatever invokeOnSelectMethod
    // holds.
    private fun selectItem(element: ExpandItem<Any>) {
        element.filter().select(element.item, true)
        onSelect.invoke()
    }

    private fun setItemAfterPlusMinusChanged(
        vh: ParameterPlusMinusViewHolder,
        value: Int,
        element: ExpandItem<Any>,
        i: Int
    ) {
        // Checking the box can fire the checked listener. That listener selects the item, may call
        // onSelect and refreshes the whole list, so onSelect can run twice on one press.
        vh.radioButton.isChecked = true
        vh.display.setText(value.toString())
        element.filter().filterValue = value
        // The element is passed as the payload of the change notice.
        notifyItemChanged(i, element)
        selectItem(element)
    }

    private fun bindChooseIcon(radioButton: CheckBox, element: ExpandItem<Any>) {
        // Sets a 15 dp gap between the icon and the text, using the chart library's dp-to-pixel
        // helper.
        val icon = Utils.convertDpToPixel(15f).toInt()
        if (element.title() == radioButton.getContext().resources.getString(R.string.delivery_offer_type_central)) {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.assortment_cental_gray_20dp, 0, 0, 0
            )
            radioButton.compoundDrawablePadding = icon
        } else {
            // Rows are recycled, so the icon is cleared for every other title.
            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            radioButton.compoundDrawablePadding = 0
        }
    }

    // Replaces all rows and the expanded state. Headers are matched by title, so every header
    // whose title is in expandedOnStart is expanded.
    open fun setDataFilter(
        baseFilter: T,
        expandedOnStart: List<String>? = null,
    ) {
        val data = getFilterList(baseFilter)
        setData(data)
        // Cleared before re-expanding, so headers expanded in the old data do not stay expanded.
        expanded.clear()
        data.mapNotNull { it as? ChooseOnExpand<*> }.forEach { item ->
            item.title()?.let {
                if (expandedOnStart?.contains(it) == true) {
                    expand(item, true, true)
                }
            }
        }
        notifyDataSetChanged()
    }

    abstract fun getFilterList(baseFilter: T): List<Any>

    // Returns the titles of expanded filter items; this list can be passed back as expandedOnStart
    // to restore the state. Entries that are not filter items, or that have no title, are skipped.
    fun getExpanded(): List<String> {
        val ret = mutableListOf<String>()
        expanded.forEach {
            (it as? FilterItem<*>)?.title()?.let { e -> ret.add(e) }
        }
        return ret
    }

    inner class TextParametersViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.item_filter_parameter_text)
        val icon: ImageView = itemView.findViewById(R.id.item_filter_parameter_button)
    }

    inner class ParameterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: CheckBox = itemView.findViewById(R.id.item_choice_parameter_radio)
    }

    // Holds the checkbox, the plus and minus controls and the editable count used by the count
    // rows.
    inner class ParameterPlusMinusViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val radioButton: CheckBox = itemView.findViewById(R.id.item_choice_parameter_radio)
        val plus: TextView = itemView.findViewById(R.id.plus)
        val minus: TextView = itemView.findViewById(R.id.minus)
        val display: EditText = itemView.findViewById(R.id.display)
    }
}

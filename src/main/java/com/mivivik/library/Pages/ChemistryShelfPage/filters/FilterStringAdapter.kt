/*
 * Lists a filter's strings as checkable rows, narrowed by a case-insensitive search query. Both
 * setDataFilter and onSearch rebuild the rows from the current filter and query. Binding reads
 * each row's checked state from the filter. A user toggle is only reported through onSelect, and
 * the adapter does not change the filter itself.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.R
import com.mivivik.library.str
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

@Suppress("LocalVariableName")
class FilterStringAdapter(filter: BaseFilter<String>?, var onSelect: (String, Boolean) -> Unit = {_,_ ->}) : MultiRecyclerAdapter<Any>(){
    init {
        register({ it is String }, ::bindChooseOption, { ParameterViewHolder(it) }, R.layout.item_choice_paramteter)
    }

    var filter = filter

    inner class ParameterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView.findViewById(R.id.item_choice_parameter_root)
        val radioButton: CheckBox = itemView.findViewById(R.id.item_choice_parameter_radio)
        val icon : ImageView = itemView.findViewById(R.id.item_filter_parameter_button)
    }

    private var search : String = ""

    // Runs after search is initialised, because property initialisers and init blocks execute in
    // order; if it were placed above search, setDataFilter would read it before assignment.
    init {
        setDataFilter(this.filter)
    }

    fun setDataFilter(filter: BaseFilter<String>?) {
        this.filter = filter
        // Rows come from the filter only when it is also a List of strings; any other filter, or
        // null, yields no rows.
        val data = (filter as? List<String>).orEmpty().let {
            if (search.isNotEmpty()) {
                it.filter { x -> x.contains(search, true) }
            } else {
                it
            }
        }

        setData(data, false)
    }

    private fun bindChooseOption(vh: ParameterViewHolder, singleFilterString: String, position: Int) {
        val displayString = if (singleFilterString != "") {
            singleFilterString
        } else {
            R.string.everything.str
        }

        vh.radioButton.text = displayString

        // Detached first so that setting isChecked on a recycled row does not fire the previous
        // binding's callback.
        vh.radioButton.setOnCheckedChangeListener(null)

        val isChecked = filter?.isSelected(singleFilterString) ?: false
        vh.radioButton.isChecked = isChecked

        // The empty "everything" option is checked when nothing else is selected
        if (singleFilterString == "" && filter?.hasSelection()?.not() == true) {
            vh.radioButton.isChecked = true
        }

        vh.radioButton.setOnCheckedChangeListener { _, isChecked ->
            onSelect(singleFilterString, isChecked)
        }
    }

    fun onSearch(search: String) {
        this@FilterStringAdapter.search = search
        setDataFilter(filter)
    }
}

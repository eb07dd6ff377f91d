/*
 * Search and filter header that renders a DeluxeFiltersViewState. refresh applies an optional
 * state edit, then shows either a bold all-caps placeholder or the current search text. It then
 * joins the non-empty filter values into one summary line. Click listeners for search, filter,
 * sort and clear are supplied by the caller.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageDeluxeFiltersBinding
import com.mivivik.library.getStr
import com.mivivik.library.getColorInt

class DeluxeFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    var state: DeluxeFiltersViewState = DeluxeFiltersViewState()
    val bindings = PageDeluxeFiltersBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        refresh()
    }

    fun refresh(changeState: DeluxeFiltersViewState.() -> Unit = {}) {
        state.changeState()
        // The placeholder is used only when search is an empty string. Any other value falls to
        // the else branch and is shown as typed, in normal case and text color.
        if (state.filterItem?.search?.isEmpty() == true) {
            SpanUtils
                .on(bindings.searchView)
                .boldText(getStr(R.string.search))
                .done()
            bindings.searchView.setTextColor(getColorInt(R.color.ek_base_color))
            bindings.searchView.isAllCaps = true
        } else {
            bindings.searchView.text = state.filterItem.search
            bindings.searchView.setTextColor(getColorInt(R.color.ek_text_color))
            bindings.searchView.isAllCaps = false
        }

        // Null fields become empty strings and capacity entries are comma-joined, then empty parts
        // are dropped. For example, search milk, brand null and capacity [1, 2] give "milk, 1, 2".
        val filter = state.filterItem;
        with(filter) {
            listOf(
                search ?: "",
                category ?: "",
                manufacturer ?: "",
                brand ?: "",
                assortment ?: "",
                ownBrand ?: "",
                capacity.joinToString(", ")
            )
        }
            .filter { it.isNotEmpty() }
            .joinToString(", ")
            .let {
                // Whether any filter text exists is passed to UI.visible. When none does, the text
                // falls back to the all-categories string.
                UI.visible(bindings.filterCategory, it.isNotEmpty())
                bindings.filterCategory.text = it.ifEmpty { getStr(R.string.page_filter_category_all) }
            }
    }

    fun setOnSearchViewClickListener(listener: OnClickListener) {
        bindings.searchView.setOnClickListener(listener)
    }
    fun setOnFilterViewClickListener(listener: OnClickListener) {
        bindings.searchFilterListItemFilterBy.setOnClickListener(listener)
    }
    fun setOnSortViewClickListener(listener: OnClickListener) {
        bindings.searchFilterListItemSortBy.setOnClickListener(listener)
    }
    fun setOnClearSearchViewClickListener(listener: OnClickListener) {
        bindings.filterClearBtn.setOnClickListener(listener)
    }
}

/*
 * Shows a search box and a summary bar of the active filters, all driven by one mutable
 * DeluxeFiltersViewState. The constructor calls refresh once. Later refresh calls can change that
 * state and then redraw the search box and the filter bar from it. Outside code wires its own
 * behaviour through the setOn… methods, while this view switches between a read-only search label
 * and an editable field.
 */
package com.mivivik.library.Modules.Fresh.list

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.mivivik.library.AppConfig
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Fresh.list.filter.FreshFilter
import com.mivivik.library.R
import com.mivivik.library.Utility.DefaultEnterListener
import com.mivivik.library.Utility.UI
import com.mivivik.library.convertDate
import com.mivivik.library.databinding.PageFreshFiltersBinding
import com.mivivik.library.getStr
import com.inverce.mod.core.Log

class FreshFiltersView : FrameLayout {

    /**
     * Declared before bindings, so it already exists when the constructor's refresh runs.
     */
    private var state = DeluxeFiltersViewState()
    /**
     * Inflated and attached to this layout during property initialisation, before the constructor
     * body runs refresh.
     */
    val bindings: PageFreshFiltersBinding = PageFreshFiltersBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        refresh()
    }

    /**
     * Returns the live object, not a copy, so changes made to it show only after the next refresh.
     */
    fun getState(): DeluxeFiltersViewState = state

    /**
     * Replaces the state without redrawing; call refresh afterwards to display it.
     */
    fun setState(state: DeluxeFiltersViewState) {
        this.state = state
    }

    fun refresh(changeState: DeluxeFiltersViewState.() -> Unit = {}) {
        bindings.run {
            // The lambda changes the current state in place before anything is drawn, so the
            // redraw below reflects it.
            changeState.invoke(state)

            SpanUtils.on(searchViewNonEditable).boldText(R.string.search.getStr()).done()

            val filterSearch: String = state.filterItem.searchPhrase
            // A non-empty phrase inside the filter wins over the view's own phrase; for example,
            // filter "abc" and view "xyz" gives "abc".
            val search = if (filterSearch.isEmpty()) state.searchPhrase else filterSearch
            refreshSearchView(search)

            setFilterBar(state.filterItem)
        }
    }

    private fun refreshSearchView(search: String) {
        bindings.run {
            val isEmpty = search.isEmpty()

            // Skipped while this view or a child has focus, so typed text is not overwritten
            // during a refresh.
            if (!hasFocus()) if (isEmpty) {
                setVisibleEditText(false)
            } else {
                searchView.setText(search)
                searchView.setSelection(searchView.text.length)
                setVisibleEditText(true)
            }

            searchView.setOnKeyListener(object : DefaultEnterListener(false) {
                override fun onKeyEnter(view: View, keyEvent: KeyEvent) {

                }
            })

            // Tapping the read-only label swaps in the editable field, focuses it and opens the
            // keyboard.
            searchViewNonEditable.setOnClickListener { v: View? ->
                Log.e("TTTTT", "CLICKED")
                setVisibleEditText(true)
                searchView.requestFocus()
                UI.showSoftInput(searchView)
            }

            searchView.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                Log.e("TTTTT", "ON FOCUX $hasFocus")
                // Leaving an empty field collapses it back to the label; a field that still holds
                // text stays visible.
                if (!hasFocus && searchView.text.toString() == "") {
                    setVisibleEditText(false)
                }
            }
        }
    }

    private fun setFilterBar(filterItem: FreshFilter) {
        bindings.run {
            // Joins status, date-from and date-to, dropping empty parts; for example, status
            // "Open" and no date gives "Open".
            val text = mutableListOf(
                    filterItem.statusFilter?.singleSelected ?: "",
                    filterItem.dateFilter?.singleSelected?.let { it.from.convertDate(AppConfig.Server.DATE_IN_2_FORMAT) } ?: "",
                    filterItem.dateFilter?.singleSelected?.let { it.to.convertDate(AppConfig.Server.DATE_IN_2_FORMAT) } ?: ""
            ).filter { it.isNotEmpty() }.joinToString(", ")

            // An empty summary hides both the category text and the clear button.
            UI.visible(filterCategory, text.isNotEmpty())
            UI.visible(filterClearBtn, text.isNotEmpty())
            filterCategory.setText(text)
        }
    }

    fun setVisibleEditText(visible: Boolean): Boolean {
        val bindings = bindings
        // The label and the editable field are always shown opposite to each other.
        UI.visible(bindings.searchViewNonEditable, !visible)

        return UI.visible(bindings.searchView, visible)
    }

    fun setOnSearchViewTextChangeListener(listener: PreConditions.TextWatcherAdapter) {
        // Adds a watcher rather than replacing one, so repeated calls stack watchers.
        bindings.searchView.addTextChangedListener(listener)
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

    /**
     * Hides both the sort and the filter buttons and returns the result of the last UI.visible
     * call.
     */
    fun hideButtons(): Boolean = bindings.run {
        UI.visible(searchFilterListItemSortBy, false)
        UI.visible(searchFilterListItemFilterBy, false)
    }
}

/*
 * Shows one filter's values as a searchable radio-style list on its own dialog page. show() gives
 * the dialog its filter, options and callback, then displays it. onViewCreated sets up the title,
 * the close, clear and Show buttons, and the inner adapter. Each tap changes the filter's
 * temporary selection and accepts it. The parent's onFiltersChanged then gets a completion that
 * refreshes the result count and collapses the page. Typing in the search box narrows the list so
 * that every space-separated word must match.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.mivivik.library.BVH
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Modules.Coupons.CouponsOnlineFilter
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Pages.SearchFiltering.base.BaseEditFilterDialog
import com.mivivik.library.Pages.SearchFiltering.base.BaseFilterAdapter
import com.mivivik.library.Pages.SearchFiltering.base.BaseFilterDialog
import com.mivivik.library.Pages.SearchFiltering.base.FilterOptions
import com.mivivik.library.R
import com.mivivik.library.databinding.EplFiltersDialogPageSingleBinding
import com.mivivik.library.databinding.EplFiltersItemRadioBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.registerBinding
import com.inverce.mod.core.IM

class SingleFilterDialog : BaseEditFilterDialog<Any>() {
    companion object {
        fun show(filter: BaseFilter<out Any>?, options: FilterOptions, onDismissAllFromShowClick: (filterApplied: Boolean) -> Unit = {}) {
            SingleFilterDialog().apply {
                // The cast lets a filter of any type fit this Any-typed dialog. Options must be
                // set before show(), because onViewCreated stops early when options is null.
                withFilters(filter as BaseFilter<Any>?)
                this.options = options
                this.onDismissAllFromShowClick = onDismissAllFromShowClick

                show()
            }
        }
    }

    lateinit var adapter: Adapter
    var options: FilterOptions? = null
    var bindings: EplFiltersDialogPageSingleBinding? = null
    private var onDismissAllFromShowClick: (filterApplied: Boolean) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.epl_filters_dialog_page_single, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings = EplFiltersDialogPageSingleBinding.bind(view)

        // Without a filter or options, the bindings are kept but no listeners, items or count are
        // set up.
        if (filter == null) return
        val options = options ?: return
        val bindings = bindings ?: return

        acceptSelectionOnDismiss = true
        title = R.string.filters
        bindings.eplFiltersDialogPageSingleGroup.filterGroup.text = options.title ?: ""
        // Clearing resets both the applied and the temporary selection, then closes only this
        // page, not the whole stack.
        clearAction = {
            filter?.reset()
            filter?.resetTemp(true)
            dismissAllowingStateLoss()
        }

        bindings.eplFiltersDialogPageSingleGroup.filterArrow.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The callback is told true before dismissAll closes every dialog; the close button below
        // skips the callback.
        bindings.eplFiltersDialogPageSingleFooter.pageFilterShow.setOnClickListener {
            onDismissAllFromShowClick(true)
            dismissAll()
        }
        bindings.eplFiltersDialogPageFiltersSingleButtonClose.setOnClickListener {
            dismissAll()
        }
        bindings.eplFiltersDialogPageSingleClearButton.setOnClickListener {
            clearAction?.invoke()
        }

        adapter = setupRecycler(Adapter())
        adapter.onCollapseFilter = {
            bindings.eplFiltersDialogPageSingleGroup.filterArrow.performClick()
        }
        // Assigning the loaded items to dataSource adds the "everything" entry and applies the
        // current query.
        adapter.loadItems {
            adapter.dataSource = it
        }
        refreshCount()

        bindings.pageChoiceParameterSearch.addTextChangedListener(object : PreConditions.TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                adapter.query = s.toString()
            }
        })
    }

    override fun onFilterDialogShown(dialog: BaseFilterDialog) {
        super.onFilterDialogShown(dialog)

        // Keeps one single-filter page per filter: when another instance for the same filter is
        // shown, this one dismisses that newly shown one.
        if (dialog is SingleFilterDialog && filter == dialog.filter && dialog != this) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this, count callbacks that arrive late find null bindings and change nothing.
        bindings = null
    }

    fun refreshCount() {
        // Asks the parent to count results with only this filter, then writes the number into the
        // Show button label.
        filter?.parent?.countAsync(listOfNotNull(filter)) { itemsCount ->
            bindings?.eplFiltersDialogPageSingleFooter?.pageFilterShow?.text = getString(R.string.show_count, itemsCount)
        }
    }

    inner class Adapter : BaseFilterAdapter<Any>(filter) {
        // The leading empty entry stands for "everything" (no selection)
        var dataSource: List<Any> = listOf()
            set(value) {
                // Blank values are dropped, so ["A", " ", "B"] becomes ["", "A", "B"].
                field = listOf("") + value.filter { !it.toString().isBlank() }
                refreshFilters()
            }

        var query: String = ""
            set(value) {
                field = value
                refreshFilters()
            }

        var onCollapseFilter: () -> Unit = {}

        init {
            registerBinding({ true }, ::bindItem, EplFiltersItemRadioBinding::inflate)
        }

        fun bindItem(vh: BVH<EplFiltersItemRadioBinding>, item: Any, position: Int): CheckBox = vh.bindings.run {
            // The empty entry is matched by its text and counts as checked only while the
            // temporary selection is empty.
            val allItemsItem = "" == item.toString()
            val text = if (allItemsItem) IM.context().getString(R.string.everything) else item.toString()

            eplFiltersItemName.text = text
            eplFiltersItemName.setOnClickListener {
                eplFiltersItemRadioCheckbox.performClick()
            }

            fun setTextColour(isChecked: Boolean) {
                eplFiltersItemRadioCheckbox.setTextColor(if (isChecked) getColorInt(R.color.ek_base_color) else getColorInt(R.color.ek_text_color))
            }

            fun check(): Boolean {
                return if (allItemsItem) filter?.tempSelection?.isEmpty() == true else filter?.tempSelection?.contains(item) == true
            }

            eplFiltersItemRadioCheckbox.isChecked = check()
            setTextColour(eplFiltersItemRadioCheckbox.isChecked)
            eplFiltersItemRadioCheckbox.setOnClickListener {
                // check() still reads the state before the change, so !isChecked is the new state
                // used for the colour, the selection and the filter bar.
                val isChecked = check()

                setTextColour(!isChecked)
                if (allItemsItem) {
                    // Choosing "everything" empties the selection instead of toggling an item.
                    filter?.tempSelection?.clearSelection()
                } else {
                    filter?.tempSelection?.select(item, !isChecked)
                }

                if (filter?.parent is CouponsOnlineFilter) {
                    (filter?.parent as CouponsOnlineFilter).refreshFilterBar?.invoke(filter, !isChecked && !allItemsItem, text)
                }

                // Accepting after the temporary change applies it; the completion then updates the
                // count, and the collapse is posted to the UI thread.
                filter?.accept()
                filter?.parent?.onFiltersChanged?.invoke {
                    this@SingleFilterDialog.refreshCount()
                    IM.onUi().execute { onCollapseFilter() }
                }
            }
            eplFiltersItemRadioCheckbox
        }

        private fun refreshFilters() {
            if (query.isEmpty()) {
                setData(dataSource)
            } else {
                val q = query.split(" ")
                // Every word must appear, ignoring case: the query "red car" keeps "Red sports
                // car" but drops "red bike". The empty "everything" entry does not survive a word
                // query.
                setData(dataSource.filter { q.all { q -> it.toString().contains(q, true) } })
            }
        }
    }
}

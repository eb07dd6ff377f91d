/*
 * Binds two filter widgets: an action bar with filter, sort and category buttons, and a summary of
 * the chosen category names with a clear button. It can bind them as recycler rows picked by item
 * type, or onto views already in a layout.
 */
package com.mivivik.library.Utility.filtering.v2.presentation.binder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.databinding.EkFiltersAdapterBarBinding
import com.mivivik.library.databinding.FilterCategoryViewBinding
import com.mivivik.library.registerBinding
import com.mivivik.library.Utility.filtering.v2.utils.setOnClickListener
import com.mivivik.library.Utility.filtering.v2.utils.visible
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

object FilterAdapterUtils {
    fun register(adapter: MultiRecyclerAdapter<Any>) {
        // Rows are routed by runtime type. FilteringNames is itself a list of strings, so this
        // check matches only that subclass and not plain lists.
        adapter.registerBinding({it is FilterBarActions}, this::bindFilters, EkFiltersAdapterBarBinding::inflate)
        adapter.registerBinding({it is FilteringNames}, this::bindCategories, FilterCategoryViewBinding::inflate)
    }

    /**
     * The default lambdas look views up by id only when invoked, so a caller passing its own
     * suppliers skips those lookups.
     */
    @JvmOverloads
    fun bind(
        view: View,
        actions: FilterBarActions,
        names: FilteringNames,
        actionView: () -> View = { view.findViewById<ViewGroup>(R.id.ek_filters_adapter) },
        namesView: () -> View = { view.findViewById<ViewGroup>(R.id.ek_filters_category_bar) },
    ) {
        val bindingActions = EkFiltersAdapterBarBinding.bind(actionView())
        val bindingCategories = FilterCategoryViewBinding.bind(namesView())
        // Position 0 is a placeholder, since neither bind method reads position.
        bindFilters(BVH(bindingActions.root, bindingActions), actions, 0)
        bindCategories(BVH(bindingCategories.root, bindingCategories), names, 0)
    }

    fun bindFilters(vh: BVH<EkFiltersAdapterBarBinding>, item: FilterBarActions, position: Int) {
        vh.bindings.apply {
            // Each button's visibility is tied to whether its callback is set.
            searchFilterListItemFilterBy.visible(item.onFilter != null)
            searchFilterListItemSortBy.visible(item.onSort != null)
            searchFilterListItemCategory.visible(item.onCategory != null)

            searchFilterListItemFilterBy.setOnClickListener(item.onFilter)
            searchFilterListItemSortBy.setOnClickListener(item.onSort)
            searchFilterListItemCategory.setOnClickListener(item.onCategory)
        }
    }

    fun bindCategories(vh: BVH<FilterCategoryViewBinding>, item: FilteringNames, position: Int) {
        vh.bindings.apply {
            filterClearBtn.setOnClickListener(item.onClear)
            // With no names, the all-categories text is shown and clear is hidden. Otherwise the
            // names are joined, so ["Red", "Large"] gives "Red, Large", and clear is shown.
            if (item.size == 0) {
                filterCategory.setText(R.string.page_filter_category_all)
                filterClearBtn.visibility = View.GONE
            } else {
                filterCategory.setText(TextUtils.join(", ", item))
                filterClearBtn.visibility = View.VISIBLE
            }
        }
    }
}

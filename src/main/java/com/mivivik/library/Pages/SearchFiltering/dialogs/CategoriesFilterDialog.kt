/*
 * Shows a dialog for picking categories inside a category search filter, as a list of collapsible
 * groups with one checkbox row per category. Loaded items are grouped by name and sorted, and
 * groups holding a selected item start expanded. The inner adapter flattens the groups, their
 * items if expanded, and a trailing line row into one row list. Clicking a row changes the
 * filter's temporary selection and refreshes the footer, which shows a count fetched
 * asynchronously from the filter's parent.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.mivivik.engine.base.module.DynamicViewAdapter.DVH
import com.mivivik.library.BVH
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.standard.CategoryItem
import com.mivivik.library.Pages.SearchFiltering.base.BaseEditFilterDialog
import com.mivivik.library.Pages.SearchFiltering.base.BaseFilterAdapter
import com.mivivik.library.R
import com.mivivik.library.Utility.filtering.v2.utils.toSentenceCase
import com.mivivik.library.databinding.EplFiltersDialogPageCategoriesBinding
import com.mivivik.library.databinding.EplFiltersItemGroupBinding
import com.mivivik.library.databinding.EplFiltersItemRadioBinding
import com.mivivik.library.onUi
import com.mivivik.library.registerBinding

class CategoriesFilterDialog : BaseEditFilterDialog<CategoryItem>() {
    var bindings: EplFiltersDialogPageCategoriesBinding? = null
    lateinit var adapter: Adapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.epl_filters_dialog_page_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings = EplFiltersDialogPageCategoriesBinding.bind(view)
        // Shadows the nullable field with a non-null local for the setup below.
        val bindings = bindings ?: return
        // Without a filter nothing is set up and the lateinit adapter stays unassigned.
        filter ?: return
        acceptSelectionOnDismiss = true
        title = R.string.categories
        bindings.eplFiltersDialogPageCategoriesFooter.pageFilterShow.setOnClickListener {
            dismissAllowingStateLoss()
        }
        adapter = setupRecycler(Adapter())

        // Must run after the adapter is assigned, because onItemsLoaded writes into it.
        adapter.loadItems(::onItemsLoaded)
        refreshCount()
    }

    override fun onDestroyView() {
        bindings = null
        super.onDestroyView()
    }

    inner class Adapter : BaseFilterAdapter<CategoryItem>(filter) {
        /**
         * Each assignment rebuilds the visible rows through refreshFilters.
         */
        var dataSource: List<CategoryGroup> = emptyList()
            set(value) {
                field = value
                refreshFilters()
            }
        var expanded: Set<CategoryGroup> = emptySet()
            set(value) {
                field = value
                refreshFilters()
            }
        /**
         * Marker object that is matched by equality to draw the closing line row.
         */
        val line = Any()

        init {
            registerBinding({ it is CategoryGroup }, ::bindGroup, EplFiltersItemGroupBinding::inflate)
            registerBinding({ it is CategoryItem }, ::bindItem, EplFiltersItemRadioBinding::inflate)
            register({ it == line }, ::bindLine, ::DVH, R.layout.epl_filters_item_line)
        }

        /**
         * Groups A (expanded, items a1 and a2) and B (collapsed) give the rows [A, a1, a2, B,
         * line].
         */
        private fun refreshFilters() = onUi {
            val list = ArrayList<Any>()
            for (subGroup in dataSource) {
                list.add(subGroup)
                if (expanded.contains(subGroup)) list.addAll(subGroup.items)
            }

            list.add(line)
            data = list
        }

        // GROUP

        fun bindGroup(vh: BVH<EplFiltersItemGroupBinding>, item: CategoryGroup, position: Int) = with(vh.bindings) {
            val isExpanded = expanded.contains(item)
            filterGroup.text = item.name.toSentenceCase()
            filterArrow.rotation = if (isExpanded) 180F else 0F
            // The first group has no divider above it.
            filterLine.root.isVisible = position != 0

            // A new set is assigned rather than changed in place, so the setter fires and the rows
            // are rebuilt.
            root.setOnClickListener { expanded = if (isExpanded) expanded - item else expanded + item }
        }

        // ITEM

        fun bindItem(vh: BVH<EplFiltersItemRadioBinding>, item: CategoryItem, position: Int) = with(vh.bindings) {
            eplFiltersItemRadioCheckbox.text = item.subName.toSentenceCase()
            eplFiltersItemRadioCheckbox.isChecked = filter?.tempSelection?.contains(item) ?: false
            root.setOnClickListener {
                // Selection is read again at click time, so repeated clicks keep toggling
                // correctly.
                val isActive = filter?.tempSelection?.contains(item) ?: false
                filter?.tempSelection?.select(item, !isActive)
                // Rebinds every row so checkboxes match the new selection, then updates the footer
                // count.
                notifyDataSetChanged()
                refreshCount()
            }
        }

        // LINE

        fun bindLine(vh: DVH, item: Any, position: Int) {}
    }

    private fun onItemsLoaded(loadedItems: List<CategoryItem>) {
        // Items with a blank name or subName are dropped. Sorting by subName before groupBy keeps
        // each group's items in that order, and the groups are then sorted by name.
        val groups = loadedItems
            .asSequence()
            .filter { it.name.isNotBlank() && it.subName.isNotBlank() }
            .sortedBy { it.subName }
            .groupBy { it.name }
            .map { (name, items) -> CategoryGroup(name, items) }
            .sortedBy { it.name }
            .toList()
        // Groups are set before expanded because the expanded set is picked from the new groups.
        // Each assignment triggers its own refresh.
        adapter.dataSource = groups
        // A group starts expanded if any selected item shares its name.
        val expandedNames = filter?.tempSelection?.map { it.name }.orEmpty()
        adapter.expanded = adapter.dataSource.filter { expandedNames.contains(it.name) }.toSet()
    }

    fun refreshCount() {
        filter?.parent?.countAsync(listOfNotNull(filter)) {
            // Bindings are read again inside the callback, so nothing is written once the view is
            // destroyed.
            bindings?.eplFiltersDialogPageCategoriesFooter?.pageFilterShow?.text = getString(R.string.show_count, it)
        }
    }

    companion object {
        fun show(filter: BaseFilter<CategoryItem>) {
            CategoriesFilterDialog()
                .withFilters(filter)
                .show()
        }
    }
}

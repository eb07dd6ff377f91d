/*
 * Keeps an online multi-select client budget filter in step with the ClientBudgetFilter of an
 * offer filter set, and turns its selection into a field of the API search request. import pulls
 * the selection from the first ClientBudgetFilter among the source's allFilters, and export pushes
 * it back the same way. Both do nothing when no such filter is found. The choices come from the
 * wrapped base filter.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.ClientBudgetFilter
import com.mivivik.library.Core.search_filters.standard.ClientBudgetType
import com.mivivik.library.Rest.model.search_bar.SearchFilter

class OnlineClientBudgetFilter(val filters: SearchOnlineFilters, val base: ClientBudgetFilter = ClientBudgetFilter()) : BaseOnlineFilter<ClientBudgetType>(mode = Selection.Mode.Multi) {

    override fun import(filters: OfferFilters) {
        // The parameter shadows the filters property here, and it must be a FiltersSource or the
        // cast throws.
        val allFilters = (filters as FiltersSource<*>).allFilters
        val f = allFilters.filter { it is ClientBudgetFilter }.firstOrNull()
        (f as? ClientBudgetFilter)?.run {
            val selectedElements = selection.toList()
            // The old selection is cleared first, so afterwards this filter holds exactly the
            // source's items and nothing selected before.
            this@OnlineClientBudgetFilter.selection.clearSelection()
            this@OnlineClientBudgetFilter.selection.selectAll(selectedElements)
        }
    }

    override fun export(filters: OfferFilters) {
        val allFilters = (filters as FiltersSource<*>).allFilters
        val f = allFilters.filter { it is ClientBudgetFilter }.firstOrNull()
        (f as? ClientBudgetFilter)?.run {
            val selectedElements = this@OnlineClientBudgetFilter.selection.toList()
            selection.clearSelection()
            selection.selectAll(selectedElements)
        }
    }

    override fun fillApiSearchFilterObject(selection: Selection<ClientBudgetType>): (SearchFilter) -> Unit {
        return { filter ->
            filter.clientBudget = selection.contains(ClientBudgetFilter.budgetType)
        }
    }

    override fun elements(): List<ClientBudgetType> = base.elements()

    override fun displayNames(items: Selection<ClientBudgetType>): List<String> = items.map { it.name }

    override fun count(selection: Selection<ClientBudgetType>): Int {
        // Returns the same total for any selection, and a missing totalCount counts as 0.
        val filterCount = filters.data.totalCount ?: 0
        return filterCount
    }
}

/*
 * Wraps a local AssortmentFilter for online search. Elements come from the wrapped filter. The
 * selection is copied to and from the first AssortmentFilter in an OfferFilters, keeping only its
 * first item. A selection turns into an AssortmentRequest on a SearchFilter, and count reports the
 * total held in the online filters' data.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.AssortmentFilter
import com.mivivik.library.Core.search_filters.standard.AssortmentItem
import com.mivivik.library.Rest.model.search_bar.AssortmentRequest
import com.mivivik.library.Rest.model.search_bar.SearchFilter

/**
 * The mode is read from base once, at construction time.
 */
class OnlineAssortmentFilter(val filters: SearchOnlineFilters, val base: AssortmentFilter = AssortmentFilter()): BaseOnlineFilter<AssortmentItem>(mode = base.selection.mode) {

    override fun import(filters: OfferFilters) {
        // With no AssortmentFilter present, nothing changes. Only the first item is kept, so [a,
        // b] imports as [a].
        val currentFilter = filters.allFilters.filterIsInstance<AssortmentFilter>().firstOrNull() ?: return
        val newSelection = currentFilter.selection.toList()
        selection.clearSelection()
        newSelection.firstOrNull()?.let {
            selection.select(it)
        }
    }

    override fun export(filters: OfferFilters) {
        val currentFilter = filters.allFilters.filterIsInstance<AssortmentFilter>().firstOrNull() ?: return
        val newSelection = selection.toList()
        currentFilter.selection.clearSelection()
        newSelection.firstOrNull()?.let { currentFilter.selection.select(it) }
    }

    override fun fillApiSearchFilterObject(selection: Selection<AssortmentItem>): (SearchFilter) -> Unit {
        val selected = selection.firstOrNull()
        // The item is captured now, so later selection changes do not alter this callback. An item
        // with a null or empty level is sent by id as offerType, otherwise by level and name. An
        // empty selection gives offerType null.
        return { searchFilter ->
            searchFilter.assortment = if (selected?.level.isNullOrEmpty()) AssortmentRequest(offerType=selected?.id?.toInt()) else AssortmentRequest(selected?.level, selected?.name)
        }
    }

    override fun elements(): List<AssortmentItem> {
        return base.elements()
    }

    override fun displayNames(items: Selection<AssortmentItem>): List<String> {
        return items.map { it.name }
    }

    override fun count(selection: Selection<AssortmentItem>): Int {
        // The given selection is ignored, and a null total gives 0.
        return filters.data.totalCount ?: 0
    }
}

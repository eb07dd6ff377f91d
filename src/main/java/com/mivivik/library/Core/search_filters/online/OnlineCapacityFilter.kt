/*
 * Mirrors capacity ranges between the first CapacityFilter of an OfferFilters and this online
 * filter, using the options and selection mode of base, which is a fresh CapacityFilter unless one
 * is passed in. import keeps only selected items equal to one of base's elements, while export
 * copies the online items back unfiltered. For the request each range becomes a string in
 * thousandths.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.CapacityFilter
import com.mivivik.library.Core.search_filters.standard.CapacityItem
import com.mivivik.library.Rest.model.search_bar.SearchFilter

class OnlineCapacityFilter(val filters: SearchOnlineFilters, val base: CapacityFilter = CapacityFilter())
    : BaseOnlineFilter<CapacityItem>(mode = base.selection.mode) {

    override fun count(selection: Selection<CapacityItem>): Int {
        // The selection is ignored; a null totalCount gives 0.
        return filters.data.totalCount ?: 0
    }

    override fun import(filters: OfferFilters) {
        val capacityFilters = (filters as FiltersSource<*>).allFilters.filterIsInstance<CapacityFilter>()
        val capacityFilter = capacityFilters.firstOrNull() ?: return

        val selection = capacityFilter.selection.toList()
        // Matching uses equality, and the result follows elements() order rather than the offline
        // order.
        val items = elements().filter { selection.contains(it) }

        this.selection.clearSelection()
        this.selection.selectAll(items)
    }

    override fun export(filters: OfferFilters) {
        val capacityFilters = (filters as FiltersSource<*>).allFilters.filterIsInstance<CapacityFilter>()
        val capacityFilter = capacityFilters.firstOrNull() ?: return

        val selection = this.selection.toList()
        capacityFilter.selection.clearSelection()
        // Every online item is written back, including any not in elements().
        capacityFilter.selection.selectAll(selection)
    }

    override fun fillApiSearchFilterObject(selection: Selection<CapacityItem>): (SearchFilter) -> Unit {
        return {
            // One string per item; an item that fits no branch adds "".
            it.capacity = selection.map { getRequestName(it) }
        }
    }

    override fun elements(): List<CapacityItem> = base.elements()

    /**
     * min == 0.0 wins first, so 0.0..10.0 gives "to10000"; 0.0..1.5 gives "to1500", 2.5..10.0
     * gives "2500to", 1.5..2.5 gives "1500to2500", and a negative min with max below 9.999 gives
     * "". toInt truncates any fraction.
     */
    private fun getRequestName(capacityItem: CapacityItem): String = when {
        capacityItem.min == 0.0 -> "to${(capacityItem.max * 1000).toInt()}"
        capacityItem.max >= 9.999 -> "${(capacityItem.min * 1000).toInt()}to"
        capacityItem.min > 0.0 -> "${(capacityItem.min * 1000).toInt()}to${(capacityItem.max * 1000).toInt()}"
        else -> ""
    }
}

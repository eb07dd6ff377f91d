/*
 * Keeps one brand choice in step between the first BrandFilter of an OfferFilters and this online
 * filter, whose options are the "brand" values of the current search response. import picks the
 * first response value whose name is selected offline, and export writes the online choice back as
 * a name. Because elements() reads filters.data, a brand missing from the latest response is
 * dropped on import.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.BrandFilter
import com.mivivik.library.Rest.model.search_bar.SearchFilter
import com.mivivik.library.Rest.model.search_bar.SearchValue

class OnlineBrandFilter(filters: SearchOnlineFilters)
    : SearchOnlineFilter(filters, Selection.Mode.Single) {

    override fun import(filters: OfferFilters) {
        // The cast throws if the OfferFilters is not a FiltersSource; with no BrandFilter the
        // current selection is left unchanged.
        val brandFilters = (filters as FiltersSource<*>).allFilters.filterIsInstance<BrandFilter>()
        val brandFilter = brandFilters.firstOrNull() ?: return

        val selection = brandFilter.selection.toList()
        // Response order decides ties: offline names ["A","B"] against values [B, A] select B.
        val item = elements().filter { selection.contains(it.name) }.getOrNull(0)

        // Clearing first means an unmatched brand leaves nothing selected.
        this.selection.clearSelection()
        item?.let { this.selection.select(it) }
    }

    override fun export(filters: OfferFilters) {
        val brandFilters = (filters as FiltersSource<*>).allFilters.filterIsInstance<BrandFilter>()
        val brandFilter = brandFilters.firstOrNull() ?: return

        val selection = this.selection.toList()
        brandFilter.selection.clearSelection()
        // Only the first selected name is written back.
        selection.map { it.name }.getOrNull(0)?.let { brandFilter.selection.select(it) }
    }

    override fun fillApiSearchFilterObject(selection: Selection<SearchValue>): (SearchFilter) -> Unit {
        return {
            // An empty selection sends an empty list, not null.
            it.brand = selection.map { it.name }
        }
    }

    override fun elements(): List<SearchValue> {
        // No response or no "brand" entry yields an empty list, so import can select nothing.
        val searchData = filters.data.searchResponse?.find { it.name == "brand" }
        return searchData?.values ?: listOf()
    }
}

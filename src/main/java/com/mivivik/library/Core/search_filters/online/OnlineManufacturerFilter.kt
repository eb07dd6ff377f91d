/*
 * Mirrors the offer set's ManufacturerFilter, which keeps plain names, onto a single-select online
 * filter. Its choices are the SearchValue entries that the search response lists under
 * "manufacturer". import maps names to online values, and export maps values back to names. The
 * request gets the selected names as a list. Both import and export leave everything untouched
 * when the set has no ManufacturerFilter.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.ManufacturerFilter
import com.mivivik.library.Rest.model.search_bar.SearchFilter
import com.mivivik.library.Rest.model.search_bar.SearchValue

class OnlineManufacturerFilter(filters: SearchOnlineFilters) : SearchOnlineFilter(filters, Selection.Mode.Single) {

    override fun import(filters: OfferFilters) {
        val allFilters = (filters as FiltersSource<*>).allFilters
        val offerProducerFilter = allFilters.filter { it is ManufacturerFilter }.firstOrNull() as? ManufacturerFilter
        offerProducerFilter?.run {
            // the offer filter keeps manufacturer names, match them against the online values
            val selectedNames = selection.toList()
            // Matches keep the order of elements(), so with names [B, A] and online values [A, B]
            // only A is selected. Names with no online value are dropped, which can leave nothing
            // selected.
            val selected = this@OnlineManufacturerFilter.elements().filter { selectedNames.contains(it.name) }
            this@OnlineManufacturerFilter.selection.clearSelection()
            selected.firstOrNull()?.let { this@OnlineManufacturerFilter.selection.select(it) }
        }
    }

    override fun export(filters: OfferFilters) {
        val allFilters = (filters as FiltersSource<*>).allFilters
        val offerProducerFilter = allFilters.filter { it is ManufacturerFilter }.firstOrNull() as? ManufacturerFilter
        offerProducerFilter?.run {
            val selections = this@OnlineManufacturerFilter.selection.toList()
            selection.clearSelection()
            // Only the first selected name is written back, because the offer filter is driven in
            // single mode here.
            selections.map { it.name }.firstOrNull()?.let { selection.select(it) }
        }
    }

    override fun fillApiSearchFilterObject(selection: Selection<SearchValue>): (SearchFilter) -> Unit {
        return { filter ->
            filter.manufacturer = selection.map { it.name }
        }
    }

    override fun elements(): List<SearchValue> =
        filters.data.searchResponse?.find { it.name == "manufacturer" }?.values ?: listOf()


}

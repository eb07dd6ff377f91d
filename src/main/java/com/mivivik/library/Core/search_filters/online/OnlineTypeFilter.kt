/*
 * Wraps a TypeFilter, taking its elements and selection mode. It reads counts from the shared
 * SearchOnlineFilters data. import and export copy the whole selection between this filter and the
 * first TypeFilter in an OfferFilters. If no TypeFilter is found, both do nothing.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.TypeFilter
import com.mivivik.library.Core.search_filters.standard.TypeFilterItem
import com.mivivik.library.Rest.model.search_bar.SearchFilter

open class OnlineTypeFilter(val filters: SearchOnlineFilters, val base: TypeFilter = TypeFilter()) : BaseOnlineFilter<TypeFilterItem>(mode = base.selection.mode) {
    override fun elements() = base.elements()

    /**
     * Every selection gets the same total, and a null total gives 0.
     */
    override fun count(selection: Selection<TypeFilterItem>): Int = filters.data.totalCount ?: 0

    override fun fillApiSearchFilterObject(selection: Selection<TypeFilterItem>): (SearchFilter) -> Unit {
        return {
            // Sends the names of all selected items, or an empty collection when nothing is
            // selected.
            it.type = selection.map { it.name }
        }
    }

    override fun import(filters: OfferFilters) {
        val filter = (filters as FiltersSource<*>).allFilters
            .filter { it is TypeFilter }
            .firstOrNull()
            ?.let { it as TypeFilter } ?: return
        // Clearing first makes import replace the selection rather than merge into it.
        selection.clearSelection()
        selection.selectAll(filter.selection.toList())
    }

    override fun export(filters: OfferFilters) {
        val filter = (filters as FiltersSource<*>).allFilters
            .filter { it is TypeFilter }
            .firstOrNull()
            ?.let { it as TypeFilter } ?: return
        // Export also replaces the target's selection, mirroring import.
        filter.selection.clearSelection()
        filter.selection.selectAll(selection.toList())
    }

}

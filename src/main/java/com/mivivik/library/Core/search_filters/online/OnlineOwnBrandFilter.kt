/*
 * Syncs the OwnBrandFilter of an offer filter set with an online filter that shares its selection
 * mode and its items, both taken from the wrapped base filter. import keeps only source items that
 * are also among elements(), and export copies every selected item back unchanged. The request
 * receives their names in brandTradis. Neither direction changes anything when the set has no
 * OwnBrandFilter.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.OwnBrandFilter
import com.mivivik.library.Core.search_filters.standard.OwnBrandItem
import com.mivivik.library.Rest.model.search_bar.SearchFilter

class OnlineOwnBrandFilter(val filters: SearchOnlineFilters, val base: OwnBrandFilter = OwnBrandFilter()) : BaseOnlineFilter<OwnBrandItem>(mode = base.selection.mode) {

    override fun import(filters: OfferFilters) {
        val allFilters = (filters as FiltersSource<*>).allFilters
        val offerBrandFilter = allFilters.filter { it is OwnBrandFilter }.firstOrNull() as? OwnBrandFilter
        offerBrandFilter?.run {
            val selectedItems = selection.toList()
            // Order follows elements(), and source items missing from it are not carried over.
            val selected = this@OnlineOwnBrandFilter.elements().filter { selectedItems.contains(it) }
            this@OnlineOwnBrandFilter.run {
                selection.clearSelection()
                selection.selectAll(selected)
            }
        }
    }

    override fun export(filters: OfferFilters) {
        val allFilters = (filters as FiltersSource<*>).allFilters
        val offerBrandFilter = allFilters.filter { it is OwnBrandFilter }.firstOrNull() as? OwnBrandFilter
        offerBrandFilter?.run {
            val selections = this@OnlineOwnBrandFilter.selection.toList()
            selection.clearSelection()
            selection.selectAll(selections.map { it })
        }
    }

    override fun fillApiSearchFilterObject(selection: Selection<OwnBrandItem>): (SearchFilter) -> Unit {
        return { filter ->
            filter.brandTradis = selection.map { it.name }
        }
    }

    override fun elements(): List<OwnBrandItem> = base.elements()

    override fun count(selection: Selection<OwnBrandItem>): Int {
        // Ignores the selection and returns the shared totalCount, or 0 when that is null.
        val filterCount = filters.data.totalCount ?: 0
        return filterCount
    }

}

/*
 * Holds the sort order for online search, starting at DEFAULT and returning to it on reset. import
 * and export copy a single choice between this filter and the first SortingFilter found in an
 * OfferFilters. The nameToFit flag links the two directions. fillApiSearchFilterObject writes the
 * choice into the request's sort field.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.SortBy
import com.mivivik.library.Core.search_filters.standard.SortingFilter
import com.mivivik.library.Rest.model.search_bar.SearchFilter

class OnlineSortingFilter : BaseOnlineFilter<SortBy>() {
    /**
     * Starting selected means the API value is never taken from an empty selection unless it is
     * cleared elsewhere.
     */
    init {
        selection.select(SortBy.DEFAULT)
    }

    override fun elements() = listOf(
        SortBy.DEFAULT,
        SortBy.NAME_ASC,
        SortBy.NAME_DESC,
        SortBy.PRICE_ASC,
        SortBy.PRICE_DESC
    )

    /**
     * Sorting reports no result count for any selection.
     */
    override fun count(selection: Selection<SortBy>): Int = 0

    override fun reset() {
        super.reset()
        selection.select(SortBy.DEFAULT)
    }

    /**
     * Export sets this only when it writes DEFAULT out. While it is true, import ignores a
     * NAME_ASC in the source. Every import that finds a SortingFilter clears it.
     */
    var nameToFit = true

    override fun import(filters: OfferFilters) {
        val filter = (filters as FiltersSource<*>).allFilters
            .filter { it is SortingFilter }
            .firstOrNull()
            ?.let { it as SortingFilter } ?: return
        // Only a single selection is copied. For example, NAME_ASC with nameToFit true maps to
        // null, so control falls through and the current choice is kept.
        filter.selection.singleOrNull()?.let { selected ->
            // NAME_ASC is not taken over while nameToFit is still set
            val remapped =
                if (selected == SortBy.NAME_ASC && nameToFit) null
                else selected
            remapped
        }?.let {
            nameToFit = false
            selection.select(it, true)
            return
        }
        // Reached when the source has no single selection or its NAME_ASC was dropped. The own
        // single selection is kept, or DEFAULT if there is none.
        val selected = selection.singleOrNull() ?: SortBy.DEFAULT
        nameToFit = false
        selection.select(selected, true)
    }

    override fun export(filters: OfferFilters) {
        ((filters as FiltersSource<*>).allFilters
            .filter { it is SortingFilter }
            .firstOrNull()
            ?.let { it as SortingFilter })?.let {
            // Fallback order is the own single selection, then the target's single selection, then
            // NAME_ASC.
            val selected = selection.singleOrNull() ?: it.selection.singleOrNull() ?: SortBy.NAME_ASC
            nameToFit = selected == SortBy.DEFAULT
            it.selection.select(selected)
        }
    }

    override fun fillApiSearchFilterObject(selection: Selection<SortBy>): (SearchFilter) -> Unit {
        // An empty selection sends DEFAULT's api value.
        return { it.sort = selection.selected.firstOrNull().let { it ?: SortBy.DEFAULT }.api }
    }
}

/*
 * Carries at most one leaflet (BulletinData) between the first IdsBulletinFilter of an
 * OfferFilters and the online search. import accepts a leaflet only when it has both ids and a
 * bulletinId. export hands a copy() of the online item to the offline filter, and the request gets
 * only its bulletinId as leafletId. The count shown for any selection is the total from the
 * current search data.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Modules.Offer.BulletinData
import com.mivivik.library.Modules.Offer.IdsBulletinFilter
import com.mivivik.library.Rest.model.search_bar.SearchFilter

class OnlineBulletinFilter(val filters: SearchOnlineFilters)
    : BaseOnlineFilter<BulletinData>(mode = Selection.Mode.Single) {

    var ids : List<String> = listOf()

    override fun count(selection: Selection<BulletinData>): Int {
        // The selection argument does not affect the result; a missing totalCount gives 0.
        return filters.data.totalCount ?: 0
    }

    override fun import(filters: OfferFilters) {
        val bulletinFilters = (filters as FiltersSource<*>).allFilters.filterIsInstance<IdsBulletinFilter>()
        // Without an IdsBulletinFilter the cast still runs and throws for a non-FiltersSource, but
        // nothing else changes.
        val bulletinFilter = bulletinFilters.firstOrNull() ?: return

        val bulletin = bulletinFilter.selection.firstOrNull()

        selection.clearSelection()
        // A null leaflet or one lacking ids or bulletinId leaves the selection empty.
        if (bulletin?.isNotNullOrEmpty() == true) {
            selection.select(bulletin)
        }
    }

    override fun export(filters: OfferFilters) {
        val bulletinFilters = (filters as FiltersSource<*>).allFilters.filterIsInstance<IdsBulletinFilter>()
        val bulletinFilter = bulletinFilters.firstOrNull() ?: return

        val data = selection.firstOrNull()
        // bulletinData is replaced even when nothing is selected, so an empty online selection
        // sets it to null and the block below is skipped, leaving the offline selection empty.
        bulletinFilter.bulletinData = data?.copy()
        bulletinFilter.selection.clearSelection()

        bulletinFilter.bulletinData?.let { filter ->
            bulletinFilter.applyParams(filter)
            bulletinFilter.selection.select(filter)
        }
    }

    override fun fillApiSearchFilterObject(selection: Selection<BulletinData>): (SearchFilter) -> Unit {
        // leafletId is null when nothing is selected.
        return { it.leafletId = selection.firstOrNull()?.bulletinId }
    }

    /**
     * The label is always the fixed titleBar text, whichever leaflet is chosen.
     */
    override fun displayNames(items: Selection<BulletinData>): List<String> = whenSelection {
        listOf(IdsBulletinFilter.titleBar)
    }


    /**
     * Only null is checked here; an empty ids list or bulletinId still counts as present.
     */
    private fun BulletinData.isNotNullOrEmpty() = this.ids != null && this.bulletinId != null
}

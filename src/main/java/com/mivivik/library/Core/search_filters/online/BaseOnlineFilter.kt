/*
 * Adds the online search contract to a filter. A subclass copies its selection in from and out to
 * OfferFilters, counts results, and builds a callback that writes a selection onto a SearchFilter.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Rest.model.search_bar.SearchFilter

abstract class BaseOnlineFilter<T>(priority: Int = 0, mode: Selection.Mode = Selection.Mode.Single): BaseFilter<T>(priority, mode) {

    abstract fun import(filters: OfferFilters)
    abstract fun export(filters: OfferFilters)
    abstract fun count(selection: Selection<T>): Int
    abstract fun fillApiSearchFilterObject(selection: Selection<T>): (SearchFilter) -> Unit

}

/*
 * Abstract base for filters over SearchValue items, multi-select by default, that sum item counts
 * and show item names.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Rest.model.search_bar.SearchValue

abstract class SearchOnlineFilter(val filters: SearchOnlineFilters, mode: Selection.Mode = Selection.Mode.Multi) : BaseOnlineFilter<SearchValue>(mode = mode) {
    companion object {
        const val MANUFACTURER_FILTER = "manufacturer"
        const val BRAND_FILTER = "brand"
    }

    override fun count(selection: Selection<SearchValue>): Int {
        // An empty selection counts every element. For example, counts 3 and 5 give 8. Otherwise
        // only selected items are summed.
        return if (selection.isEmpty()) elements().sumBy { it.count } else selection.sumBy { it.count }
    }

    override fun displayNames(items: Selection<SearchValue>): List<String> {
        return items.map { it.name }.toList()
    }
}

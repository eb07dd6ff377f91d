/*
 * Builds the rows for a DealDetailsFilter2. Only the manufacturer list is turned into a single
 * choose-on-expand row under the manufacturer label. Expansion state and the selection callback
 * are passed to BaseFilterAdapter.
 */
package com.mivivik.library.Modules.Deals.details.filter

import com.annimon.stream.function.Function
import com.mivivik.library.Core.filters.BaseFilterAdapter
import com.mivivik.library.Modules.Deals.details.DealDetailsFilter2
import com.mivivik.library.Pages.Filtering.models.FilterItem
import com.mivivik.library.R

class DealsDetailsFilterAdapter(
    filter: DealDetailsFilter2,
    expandedOnStart: List<String>?,
    onSelect: () -> Unit = {}
) : BaseFilterAdapter<DealDetailsFilter2>(filter, expandedOnStart, onSelect) {

    override fun getFilterList(filter: DealDetailsFilter2): List<Any> {
        // An identity mapper, so each manufacturer string is shown exactly as stored.
        val vendorMapper = Function<String, String> { it }
        val result = mutableListOf<Any>()
        // When manufacturer is null no row is added, and the returned list is empty.
        filter.manufacturer?.let { items ->
            result.add(FilterItem.ChooseOnExpand(R.string.filter_manufacturer, {items}, vendorMapper))
        }
        return result
    }
}

/*
 * Builds the rows of the fresh-list filter screen from the adapter's FreshFilter and hands them to
 * BaseFilterAdapter, which renders them and calls onSelect on a choice. The status row appears
 * only when the filter carries a status filter, while the date row is always present.
 */
package com.mivivik.library.Pages.Deluxe.details.filter

import com.mivivik.library.Core.filters.BaseFilterAdapter
import com.mivivik.library.Modules.Fresh.list.filter.FreshFilter
import com.mivivik.library.Pages.Filtering.models.FilterItem
import com.mivivik.library.R
import com.inverce.mod.core.IM

class FreshFilterListAdapter(
    filter: FreshFilter,
    expandedOnStart: List<String>?,
    onSelect: () -> Unit = { }
) : BaseFilterAdapter<FreshFilter>(filter, expandedOnStart, onSelect) {

    override fun getFilterList(baseFilter: FreshFilter): List<Any> {

        val filters: MutableList<Any>  = mutableListOf()

        // Copied to a local so the null check holds and the row's lambda keeps returning this same
        // object.
        val statusFilter = filter.statusFilter
        if (statusFilter != null) {
            filters += FilterItem.ChooseOnExpand(R.string.status, { statusFilter }, { it })
        }

        // The date filter is read through the lambda each time, so a replaced date filter is
        // picked up.
        filters += FilterItem.ChooseDateOnExpand(R.string.filter_date, { filter.dateFilter }) {
            IM.context().getString(R.string.date)
        }
        return filters
    }
}

/*
 * Builds the rows of the complaint filter list from a ComplaintListFilter: a date row bound to its
 * dateFilter property, then a status row. BaseFilterAdapter takes the expanded keys and the select
 * callback. Both rows are added only when statusFilter is non-null, so a null status gives an
 * empty list.
 */
package com.mivivik.library.Pages.ComplaintPage.list.filter

import com.mivivik.library.Core.filters.BaseFilterAdapter
import com.mivivik.library.Pages.Filtering.models.FilterItem
import com.mivivik.library.R
import com.inverce.mod.core.IM

class ComplaintFilterAdapter(
    filter: ComplaintListFilter,
    expandedOnStart: List<String>?,
    onSelect: () -> Unit = {}
) : BaseFilterAdapter<ComplaintListFilter>(filter, expandedOnStart, onSelect) {
    override fun getFilterList(filter: ComplaintListFilter) = ArrayList<Any>().apply {
        filter.statusFilter?.let {
            add(
                FilterItem.ChooseDateOnExpand(
                    R.string.complaint_filter_date,
                    filter::dateFilter,
                    { _ -> IM.context().getString(R.string.date) })
            )
        }
        // The status row's getter returns the status captured at build time, and its label mapping
        // passes the value through unchanged.
        filter.statusFilter?.let { status ->
            add(
                FilterItem.ChooseOnExpand(
                    R.string.complaint_filter_status,
                    { status },
                    { it })
            )
        }
    }
}

/*
 * Turns a DealListFilter into the rows of the filter screen: a date chooser always, and a status
 * chooser only when the filter carries one.
 */
package com.mivivik.library.Modules.Deals.list

import com.mivivik.library.Core.filters.BaseFilterAdapter
import com.mivivik.library.Pages.Filtering.models.FilterItem
import com.mivivik.library.R
import com.inverce.mod.core.IM

class DealListFilterAdapter(filter: DealListFilter, expandedOnStart: List<String>?, onSelect: ()->Unit = {}) : BaseFilterAdapter<DealListFilter>(filter, expandedOnStart, onSelect) {
    override fun getFilterList(baseFilter: DealListFilter): List<Any> {
        return arrayListOf<Any>().apply {
            // The lambda reads dateFilter on each call rather than once, so the row follows later
            // changes to the adapter's filter.
            add(FilterItem.ChooseDateOnExpand(R.string.filter_date, { filter.dateFilter }) {
                IM.context().getString(R.string.date)
            })

            // Both lambdas hand back the same status filter instance.
            filter.statusFilter?.also { add(FilterItem.ChooseOnExpand(R.string.status, {it},{it}))}
        }
    }
}

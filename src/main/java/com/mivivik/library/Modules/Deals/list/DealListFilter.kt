/*
 * Holds the deal list's filter state: search phrase, optional status filter, a date filter
 * preselected from Tools.Time.getMinus30Days(), and the default FreshSort option.
 */
package com.mivivik.library.Modules.Deals.list

import com.mivivik.library.Modules.Fresh.list.filter.sort.FreshSort
import com.mivivik.library.Pages.Filtering.models.deal.DateSelection
import com.mivivik.library.Rest.model.fresh.SortOptions
import com.mivivik.library.Utility.Tools

class DealListFilter {
    var searchPhrase: String = ""
    /**
     * Null leaves the status section out of the filter list.
     */
    var statusFilter : OnlineFilterMulti? = null
    var dateFilter: FreshDateFilter? = FreshDateFilter().apply {
        select(DateSelection().apply { from = Tools.Time.getMinus30Days() })
    }
    var sortOption: SortOptions = SortOptions(FreshSort.DEFAULT.serverName, FreshSort.DEFAULT.dir)
}

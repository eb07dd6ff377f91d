/*
 * Mutable holder for the list's status, sort, search and date criteria.
 */
package com.mivivik.library.Modules.Fresh.list.filter

import com.mivivik.library.Modules.Fresh.list.filter.sort.FreshSort
import com.mivivik.library.Rest.model.fresh.SortOptions

class FreshFilter {
    var statusFilter: OnlineFilter? = null
    /**
     * Defaults to ordering by "Kod", descending.
     */
    var sortOption = SortOptions(FreshSort.DEFAULT.serverName, FreshSort.DEFAULT.dir)
    var searchPhrase = ""
    var dateFilter: FreshDateFilter? = FreshDateFilter()
}

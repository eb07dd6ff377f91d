/*
 * Holds the mutable filter state for a deal's position list: manufacturer selection, sort option
 * and search phrase.
 */
package com.mivivik.library.Modules.Deals.details

import com.mivivik.library.Modules.Fresh.list.filter.sort.FreshSort
import com.mivivik.library.Rest.model.fresh.SortOptions

class DealDetailsFilter2 {
    var manufacturer: OnlineFilterMulti? = null
    var sortOption: SortOptions = SortOptions(FreshSort.DEFAULT.serverName, FreshSort.DEFAULT.dir)
    var searchPhrase: String = ""
}

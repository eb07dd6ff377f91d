/*
 * A filter over string values: the one-argument constructor sets the mode to FilteringMode.Multi,
 * while the other passes any mode, including null, straight to BaseFilter.
 */
package com.mivivik.library.Modules.Deals.details

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode

open class OnlineFilterMulti : BaseFilter<String> {
    constructor(filters: List<String>) : this(FilteringMode.Multi, filters)
    constructor(mode: FilteringMode?, filters: List<String>) : super(mode, filters)
}

/*
 * String-valued filter built on BaseFilter, left open for subclassing.
 */
package com.mivivik.library.Modules.Fresh.list.filter

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode

open class OnlineFilter(mode: FilteringMode?, filters: List<String>) : BaseFilter<String>(mode, filters) {
    /**
     * Shorthand that fixes the mode to FilteringMode.Single.
     */
    constructor(filters: List<String>) : this(FilteringMode.Single, filters)
}

/*
 * A BaseFilter over status name strings that can be opened for subclassing. Each override only
 * forwards to BaseFilter, and the secondary constructor fixes the mode.
 */
package com.mivivik.library.Modules.Deals.list

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode

open class OnlineFilterMulti(mode: FilteringMode?, filters: List<String>) : BaseFilter<String>(mode, filters) {

    /**
     * Defaults to Multi mode. The view model builds it from the sorted, distinct status names.
     */
    constructor(filters: List<String>) : this(FilteringMode.Multi, filters)

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }

}

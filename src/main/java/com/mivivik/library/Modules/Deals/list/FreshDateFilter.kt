/*
 * Specialises BaseFilter to DateSelection elements. Each override calls the superclass unchanged,
 * so it behaves exactly like BaseFilter<DateSelection>.
 */
package com.mivivik.library.Modules.Deals.list

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Pages.Filtering.models.deal.DateSelection

class FreshDateFilter : BaseFilter<DateSelection>() {

    override fun contains(element: DateSelection): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: DateSelection): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DateSelection): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: DateSelection): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): DateSelection {
        return super.removeAt(index)
    }

}

/*
 * Adds an IdsFilter built from ids when ids is non-null, and drops every SortingFilter before
 * handing the filters to the base displayFilters.
 */
package com.mivivik.library.Modules.Offer

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.standard.SortingFilter

class TemplateIdFilters(var ids: List<String>?) : OfferFilters() {

    init {
        ids?.let { plusAssignFirst(IdsFilter(it)) }
    }

    override fun displayFilters(input: List<BaseFilter<*>>) =
        super.displayFilters(input.filter { it !is SortingFilter })
}

/*
 * Holds three callbacks for the filter, sort and category actions of a filter bar, given directly
 * or built from a ShowOfferFilters.
 */
package com.mivivik.library.Pages.SearchFiltering.adapter

import com.mivivik.library.Core.search_filters.ShowOfferFilters

class FilterBarActions(val onFilter: () -> Unit, val onSort: () -> Unit, val onCategory: () -> Unit) {
    /**
     * With null filters, each callback does nothing when it runs.
     */
    constructor(filters: ShowOfferFilters?)
            : this({ filters?.showFilters() }, { filters?.showSortFilters() }, { filters?.showCategoryFilters() })
}

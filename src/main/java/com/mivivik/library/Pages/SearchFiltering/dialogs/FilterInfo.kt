/*
 * Pairs a filter, typed over Any, with the display options used to render it.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Pages.SearchFiltering.base.FilterOptions

data class FilterInfo(val item: BaseFilter<Any>, val options: FilterOptions)

/*
 * Pairs a value with its parent filter; as a separate type, it never equals a FilterItem.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import com.mivivik.library.Core.search_filters.base.BaseFilter

data class FilterItemDate(val parent: BaseFilter<Any>, val item: Any)

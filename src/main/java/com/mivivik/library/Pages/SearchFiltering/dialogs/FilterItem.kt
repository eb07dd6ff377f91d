/*
 * Binds one selectable value to the filter it belongs to.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import com.mivivik.library.Core.search_filters.base.BaseFilter

data class FilterItem(val parent: BaseFilter<Any>, val item: Any)

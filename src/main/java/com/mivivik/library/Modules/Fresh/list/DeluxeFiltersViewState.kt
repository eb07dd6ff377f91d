/*
 * Holds the filter-screen state: the selected filter and a free-text search phrase.
 */
package com.mivivik.library.Modules.Fresh.list

import com.mivivik.library.Modules.Fresh.list.filter.FreshFilter

data class DeluxeFiltersViewState(
        var filterItem: FreshFilter = FreshFilter(),
        var searchPhrase: String = ""
)

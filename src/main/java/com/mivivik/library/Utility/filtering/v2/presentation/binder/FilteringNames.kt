/*
 * A list of filter names, copied at construction, plus the callback the clear button runs.
 */
package com.mivivik.library.Utility.filtering.v2.presentation.binder

import com.mivivik.library.Utility.filtering.v2.model.FiltersSource

class FilteringNames(c: Collection<String>, val onClear: () -> Unit): ArrayList<String>(c) {
    /**
     * A null source yields an empty list, and the default clear then does nothing.
     */
    @JvmOverloads
    constructor(filters: FiltersSource<out Any>?, onClear: () -> Unit = { filters?.clearSelection() }): this(c = filters?.displayFilters().orEmpty(), onClear = onClear)
}

/*
 * Keeps a list of filter display names together with a clear callback. The secondary constructor
 * fills the list from a FiltersSource and, by default, clears that source's selection.
 */
package com.mivivik.library.Pages.SearchFiltering.adapter

import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.DataSources.models.stored.OffersModel

class FilteringNames(c: Collection<String>, val onClear: () -> Unit) : ArrayList<String>(c) {
    /**
     * This and the overrides below pass straight to ArrayList, so they behave exactly like the
     * plain list.
     */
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

    /**
     * A null source gives an empty list, and the default onClear then does nothing.
     */
    constructor(filters: FiltersSource<out OffersModel>?, onClear: () -> Unit = { filters?.clearSelection() })
            : this(filters?.displayFilters() ?: ArrayList(), onClear)
}

package com.mivivik.library.Core.search_filters.standard

/**
 * An offer type (new products, sales): shown by its title, matched by its type code, which is
 * also the name sent to the online search.
 */
data class TypeFilterItem(val title: String, val type: String) {
    val name: String get() = type

    override fun toString(): String = title
}

package com.mivivik.library.Core.search_filters.standard

/**
 * An own brand, compared and shown by its name.
 */
data class OwnBrandItem(val name: String) {
    override fun toString(): String = name
}

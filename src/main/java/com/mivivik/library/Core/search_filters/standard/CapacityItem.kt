package com.mivivik.library.Core.search_filters.standard

/**
 * toString returns only name, leaving min and max out of text.
 */
data class CapacityItem(val name: String, val min: Double, val max: Double) {
    override fun toString(): String {
        return name
    }
}

/*
 * Holds one assortment choice; toString yields only the name, while equality still compares all
 * four fields.
 */
package com.mivivik.library.Core.search_filters.standard

data class AssortmentItem(val name: String,
                          val id: String,
                          val level: String? = null,
                          val pimId: String? = null) {
    override fun toString(): String {
        return name
    }
}

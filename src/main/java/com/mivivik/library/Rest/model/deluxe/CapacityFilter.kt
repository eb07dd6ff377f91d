/*
 * Plain pair of a capacity filter's name and its display text.
 */
package com.mivivik.library.Rest.model.deluxe

data class CapacityFilter(
    val name: String,
    val printableName: String
)

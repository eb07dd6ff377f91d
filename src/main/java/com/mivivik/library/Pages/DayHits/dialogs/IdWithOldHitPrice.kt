/*
 * Immutable value pair of a ware id and an older hit price, compared by value.
 */
package com.mivivik.library.Pages.DayHits.dialogs

data class IdWithOldHitPrice (
    val wareId: String,
    val oldHitPrice: Double,
)

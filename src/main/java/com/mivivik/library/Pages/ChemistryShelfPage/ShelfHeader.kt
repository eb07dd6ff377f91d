/*
 * Links a rack, one shelf and a header type; all three are required and non-null.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

data class ShelfHeader(
    val rack: Rack,
    val shelf: Shelf,
    val type: ShelfHeaderType
)

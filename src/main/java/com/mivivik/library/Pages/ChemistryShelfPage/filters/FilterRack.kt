/*
 * Models a rack that is selected whole or through its shelves and turns that state into display
 * names; the sentinel id marks the catch-all rack.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import com.mivivik.library.R
import com.mivivik.library.str

data class FilterRack(
    val id: Int = 0,
    var open: Boolean = false,
    var selected: Boolean = false,
    val shelves: List<FilterShelf> = listOf()
){
    constructor(id: Int, shelves: List<FilterShelf>): this(id, false, false, shelves)

    fun title(): String = R.string.rack_number.str(id)

    fun anySelected() = selected || shelves.any { it.selected }

    fun selectedShelves(): List<FilterShelf> = shelves.filter { it.selected }

    fun allShelvesSelected() = shelves.all { it.selected }

    fun anyShelvesSelected() = shelves.any { it.selected }

    fun selectedNames() : List<String> {
        val names = shelves.filter { it.selected }.map { it.id }

        return when {
            selected -> listOf(title())
            // Reached only when the rack itself is unselected but a shelf is; shelf ids, not
            // titles, are joined, so shelves 1 and 4 give the title plus ", Półka 1,4".
            anySelected() -> listOf("${title()}, Półka ${names.joinToString(",")}")
            else -> emptyList()
        }
    }

    val isAllItem
        get() = id == ANY_CATEGORY_FILTER_SHELF_ID
}

val ANY_CATEGORY_FILTER_SHELF_ID = -1000
/**
 * Preselected rack with no shelves, recognised later through isAllItem.
 */
fun allItemFilterRack() = FilterRack(ANY_CATEGORY_FILTER_SHELF_ID, open = false, selected = true)

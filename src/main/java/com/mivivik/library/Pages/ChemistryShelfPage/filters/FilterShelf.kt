/*
 * Holds one selectable shelf, linked to its rack through parentId, with a title taken from a
 * string resource.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import com.mivivik.library.R
import com.mivivik.library.str

data class FilterShelf(
    val id: Int = 0,
    var selected: Boolean = false,
    var parentId: Int = 0
){
    constructor(id: Int, parentId: Int) : this(id, false, parentId = parentId)

    fun title(): String = R.string.shelf.str(id)
}

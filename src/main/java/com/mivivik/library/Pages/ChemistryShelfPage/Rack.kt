/*
 * Groups a list of shelves under an id; implementing StickyHeader marks each rack as a sticky
 * header item.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import com.brandongogetap.stickyheaders.exposed.StickyHeader

data class Rack(
    val id: Int,
    var shelfs: List<Shelf>,
) : StickyHeader

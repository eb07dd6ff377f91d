/*
 * Holds a tree's items together with the elements that are currently selected and expanded.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import com.mivivik.library.Rest.model.search_bar.PimTreeElement

data class TreeResultHolder(
        val tree:List<Any>,
        val selected: List<PimTreeElement>,
        val expanded: List<PimTreeElement>
)

/*
 * Wraps a fixed list of child names as the selectable elements of a filter, which defaults to
 * multi-selection when no mode is passed.
 */
package com.mivivik.library.Core.search_filters.online.universalFilter

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection

class UniversalFilter(priority: Int, mode: Selection.Mode = Selection.Mode.Multi, mainName: String, childNames: List<String>) : BaseFilter<String>(priority, mode) {
    private var mainName: String = ""
    private var childNames: List<String> = listOf()

    /**
     * Copies the constructor arguments into the private fields; inside this block the bare names
     * refer to the parameters.
     */
    init {
        this.mainName = mainName
        this.childNames = childNames
    }

    override fun elements(): List<String> {
        return childNames
    }
}

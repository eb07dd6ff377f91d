/*
 * A string-valued BaseFilter that records its OnlineFilterType and calls onChanged after each
 * selection change. The secondary constructors take their options from a SearchOption's value
 * names or from a plain list, and a null list becomes empty. The form taking only a type and an
 * option fixes the mode to Single.
 */
package com.mivivik.library.Rest.model.deluxe

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode

open class OnlineFilter: BaseFilter<String> {
    constructor(mode: FilteringMode?, filters: List<String>): super(mode, filters)
    /**
     * onChanged and type can only be assigned after delegation to the base constructor has
     * finished.
     */
    constructor(mode: FilteringMode?, type: OnlineFilterType, filters: List<String>?, onChanged: () -> Unit = {}): this(mode, filters ?: listOf()) {
        this.onChanged = onChanged
        this.type = type
    }
    constructor(type: OnlineFilterType, option: SearchOption?, onChanged: () -> Unit = {}): this(FilteringMode.Single, option?.values?.map { it.name } ?: listOf()) {
        this.onChanged = onChanged
        this.type = type
    }
    /**
     * Unlike the form above, option cannot be null here, and the caller picks the mode.
     */
    constructor(mode: FilteringMode?, type: OnlineFilterType, option: SearchOption, onChanged: () -> Unit = {}): this(mode, option.values?.map { it.name } ?: listOf()) {
        this.onChanged = onChanged
        this.type = type
    }

    /**
     * Stays null when the filter is built with the plain-list constructor.
     */
    var type: OnlineFilterType? = null

    override fun contains(element: String): Boolean = super.contains(element)
    override fun removeAt(index: Int): String = super.removeAt(index)
    override fun remove(element: String): Boolean = super.remove(element)
    override fun indexOf(element: String): Int = super.indexOf(element)
    override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)
    override val size: Int
        get() = super.size
    var onChanged: () -> Unit = {}

    /**
     * In all three selection overrides, onChanged runs only after the base call returns.
     */
    override fun select(element: String?) {
        super.select(element)
        onChanged()
    }

    override fun select(element: String?, select: Boolean) {
        super.select(element, select)
        onChanged()
    }

    override fun addSelection(element: MutableList<String>?) {
        super.addSelection(element)
        onChanged()
    }
}

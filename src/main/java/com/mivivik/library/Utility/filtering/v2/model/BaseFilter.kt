/*
 * Base for offer filters: subclasses supply joins, conditions, ordering, grouping and elements,
 * all empty by default. Each filter holds a committed selection and an optional temporary one. The
 * parent's useTempSelections decides which one getSelection returns. Commits go through
 * setSelection, which notifies the parent.
 */
package com.mivivik.library.Utility.filtering.v2.model

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.property.IProperty

open class BaseFilter<T>(var priority: Int = 0, mode: Selection.Mode = Selection.Mode.Single) {

    private var selection = Selection<T>(mode)
    var parent: FiltersSource<OffersModel>? = null

    var tempSelection: Selection<T>? = null

    // While the parent uses temporary selections for this filter, the temporary one takes precedence
    fun getSelection(): Selection<T>{
        return if(parent?.useTempSelections?.contains(this) == true && tempSelection != null) tempSelection!!
                else selection
    }
    fun setSelection(value: Selection<T>) {
        selection = value
        // Fires the parent's debounce callback on every set, even when the value is unchanged.
        parent?.deBounceChanged?.invoke(Any())
    }

    open fun getType(): String {
        return this::class.java.name
    }


    open fun join(): List<JoinBy> {
        return listOf()
    }

    open fun conditions(): List<SQLOperator> {
        return listOf()
    }

    open fun orderBy(): List<OrderBy> {
        return listOf()
    }

    open fun groupBy(): List<IProperty<*>> {
        return listOf()
    }

    open fun elements(): List<T> {
        return listOf()
    }

    /**
     * Calls init only when the selection is non-empty; an empty selection yields an empty list.
     */
    fun <Y: Any?> whenSelection(init: () -> List<Y>) = if (getSelection().isEmpty()) listOf<Y>() else init()

    /**
     * Commits a copy of the temporary selection, or re-commits the current one when there is none.
     * That still fires the parent callback.
     */
    fun accept() {
            (tempSelection?.copy() ?: getSelection()).let { setSelection(it) }
    }

    /**
     * Keeps the selection's other settings and only empties the selected set.
     */
    open fun reset() {
        setSelection(getSelection().copy(selected = linkedSetOf()))
    }
    /**
     * With remove false, stores a fresh copy of the current selection; with true, drops it so
     * getSelection falls back to the committed selection.
     */
    fun resetTemp(remove: Boolean = false) {
        tempSelection = if (remove) null else getSelection().copy()
    }

    open fun displayNames(items: Selection<T> = getSelection()): List<String> {
        return items.map { it.toString() }.toList()
    }
}

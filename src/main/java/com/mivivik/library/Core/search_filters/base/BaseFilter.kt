/*
 * A single query filter holds a selection and contributes join, condition, order and group clauses
 * that FiltersSource merges into one query. Each filter keeps a committed selection and an
 * optional temporary one. The temporary one is edited separately, shown only while the parent is
 * building a query with this filter listed, and copied over by accept(). Every assignment to the
 * committed selection notifies the parent.
 */
package com.mivivik.library.Core.search_filters.base

import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.property.IProperty
import java.util.LinkedHashSet

open class BaseFilter<T> (var priority: Int = 0, val mode: Selection.Mode = Selection.Mode.Single) {
    open val type: String get() = this.javaClass.name

    /**
     * The temporary selection is returned only while the parent's useTempSelections contains this
     * filter and a temporary copy exists. Otherwise the stored value is returned.
     */
    var selection: Selection<T> = Selection(mode)
        get() {
            return if (parent?.useTempSelections?.contains(this) == true) tempSelection ?: field
            else field
        }
        set (value) {
            field = value
            // Every assignment, including reset() and accept(), triggers the parent's debounced
            // change handler. No notification occurs before the filter has been added to a source.
            parent?.run { deBounceChanged?.invoke(Any()) }
        }

    var tempSelection: Selection<T>? = null
    open fun join(): List<JoinBy> {
        return emptyList()
    }

    open fun conditions(): List<SQLOperator> {
        return emptyList()
    }

    open fun orderBy(): List<OrderBy> {
        return emptyList()
    }

    open fun groupBy(): List<IProperty<*>> {
        return emptyList()
    }

    open fun elements(): List<T> {
        return emptyList()
    }
    /**
     * Lets subclasses produce clauses only when something is selected, so an empty selection adds
     * nothing to the query.
     */
    fun <Y> whenSelection(init: () -> List<Y>): List<Y> {
        return if (selection.isEmpty()) emptyList<Y>()
        else init()
    }

    var parent: FiltersSource<*>? = null

    /**
     * With no temporary copy, the current selection is reassigned to itself, which still fires the
     * change notification.
     */
    fun accept() {
        selection = tempSelection?.copy() ?: selection
    }

    open fun reset() {
        selection = selection.copy(selection.mode, LinkedHashSet<T>())
    }

    /**
     * When remove is false, the temporary selection restarts as a copy of the current one; when
     * true, it is discarded.
     */
    fun resetTemp(remove: Boolean = false) {
        tempSelection = if (remove) null else selection.copy ()
    }

    /**
     * for displaying labels to user
     */
    open fun displayNames(items: Selection<T> = selection): List<String> {
        return items.map { it.toString() }
    }
}

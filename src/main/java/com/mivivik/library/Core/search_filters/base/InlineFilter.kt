/*
 * Turns each clause source of BaseFilter into a constructor lambda, so a filter can be defined
 * inline without subclassing. Each lambda takes the filter itself as its receiver. It can
 * therefore read the filter's selection, for example through whenSelection. It is called again on
 * every query build, so the clauses follow the current selection.
 */
package com.mivivik.library.Core.search_filters.base

import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.property.IProperty

open class InlineFilter<T>(
    val joined: InlineFilter<T>.() -> List<JoinBy> = { emptyList<JoinBy>() },
    val condition: InlineFilter<T>.() -> List<SQLOperator> = { emptyList<SQLOperator>() },
    val order: InlineFilter<T>.() -> List<OrderBy> = { emptyList<OrderBy>() },
    val group: InlineFilter<T>.() -> List<IProperty<*>> = { emptyList<IProperty<*>>() },
    val getElements: InlineFilter<T>.() -> List<T> = { emptyList<T>() },
    priority: Int = 0,
    mode: Selection.Mode = Selection.Mode.Single
) : BaseFilter<T> (priority, mode){
    override fun elements(): List<T> {
        return getElements(this)
    }

    override fun join(): List<JoinBy> {
        return joined(this)
    }

    override fun conditions(): List<SQLOperator> {
        return condition(this)
    }

    override fun orderBy(): List<OrderBy> {
        return order(this)
    }

    override fun groupBy(): List<IProperty<*>> {
        return group(this)
    }
}

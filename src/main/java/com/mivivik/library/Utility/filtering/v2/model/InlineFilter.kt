/*
 * Builds a filter from lambdas instead of a subclass: each override invokes its matching lambda
 * with this filter as receiver, so the lambdas can use the filter's own members. Unset lambdas
 * yield empty lists, and priority and mode go straight to BaseFilter.
 */
package com.mivivik.library.Utility.filtering.v2.model

import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.property.IProperty

open class InlineFilter<T>(
    val joined: InlineFilter<T>.() -> List<JoinBy> = { emptyList() },
    val condition: InlineFilter<T>.() -> List<SQLOperator> = { emptyList() },
    val order: InlineFilter<T>.() -> List<OrderBy> = { emptyList() },
    val group: InlineFilter<T>.() -> List<IProperty<*>> = { emptyList() },
    val getElements: InlineFilter<T>.() -> List<T> = { emptyList() },
    priority: Int = 0,
    mode: Selection.Mode = Selection.Mode.Single
) : BaseFilter<T>(priority, mode) {
    override fun elements(): List<T> {
        // Not cached: the lambda runs again on every call.
        return getElements()
    }

    override fun join(): List<JoinBy> {
        return joined()
    }

    override fun conditions(): List<SQLOperator> {
        return condition()
    }

    override fun orderBy(): List<OrderBy> {
        return order()
    }

    override fun groupBy(): List<IProperty<*>> {
        return group()
    }
}

/*
 * Builds a filtered offers query and runs it. Each registered filter adds its own joins,
 * where-conditions, ordering and grouping, and the filters are taken in priority order. The result
 * can be returned as rows, as rows of a custom type, or as a count. Filters are added with +=,
 * which also sets their parent. Temporary selections appear in useTempSelections only while
 * applyFilters is building a query.
 */
package com.mivivik.library.Utility.filtering.v2.model

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Utility.filtering.v2.utils.EasyDeBounce
import com.inverce.mod.core.Log
import com.raizlabs.android.dbflow.list.FlowQueryList
import com.raizlabs.android.dbflow.sql.language.From
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.IProperty

@Suppress("UNCHECKED_CAST")
open class FiltersSource<T> {
    val allFilters = arrayListOf<BaseFilter<*>>()
    var onChanged: () -> Unit = {}
    /**
     * Set at the start of applyFilters and emptied at its end, so filters can read it while they
     * contribute their parts.
     */
    var useTempSelections: List<Any> = emptyList()

    val deBounceChanged by EasyDeBounce(50) {
        onChanged.invoke()
    }

    open fun createBaseQuery(select: Select = SQLite.select()): From<T> {
        // The base table gets the alias "O" so that filters' join and condition clauses can refer
        // to it; the cast to From<T> is unchecked.
        return (select.from(ViewOffersModel::class.java).`as`("O") as From<T>)
    }

    protected fun filters(except: List<BaseFilter<*>>): List<BaseFilter<*>> {
        // Filters in except are removed by equality; sortedBy is stable, so filters with equal
        // priority keep the order they were added in.
        return allFilters.filterNot{ except.contains(it)}.sortedBy {
            it.priority
        }
    }

    /**
     * Synchronized because the shared useTempSelections is set and cleared around each build.
     */
    @Synchronized
    fun applyFilters(query: From<T> = createBaseQuery(), except: List<BaseFilter<*>> = emptyList(), tempSelections: List<Any> = emptyList(), groupBy: List<IProperty<*>>? = null): Where<T> {
        useTempSelections = tempSelections
        val f = filters(except = except)
        var tQuery: From<T> = query
        val allJoins = f.flatMap { it.join() }
        // Each join is chained onto the query returned by the previous one, so joins follow filter
        // priority order.
        for (j in allJoins) {
            val join = tQuery.join(j.clazz, j.type)
            tQuery = join.`as`(j.alias).on(*j.conditions)
        }
        val where = tQuery.where()
                .andAll(f.flatMap { it.conditions() })
        val ordered = where.orderByAll(f.flatMap { it.orderBy() })
        // A non-null groupBy, even an empty one, replaces the filters' own groupings.
        val groupByData = groupBy ?: f.flatMap { it.groupBy() }
        val groupedQuery = ordered.groupBy(*groupByData.toTypedArray())
        useTempSelections = emptyList()
        return groupedQuery
    }

    @JvmOverloads
    fun elements(except: List<BaseFilter<Any>> = emptyList(), useTempSelections: List<Any> = emptyList()): List<T> {
        return applyFilters(createBaseQuery(), except, useTempSelections).also {
            Log.i("FilteringSource", "Query requested: ${it.query}")
        }.flowQueryList()
    }

    inline fun <reified Y> typedElements(except: List<BaseFilter<Any>> = emptyList(), useTempSelections: List<Any> = emptyList()): List<Y> {
        return applyFilters(createBaseQuery(), except, useTempSelections).also {
            Log.i("FilteringSource", "Query requested: ${it.query}")
        }.queryCustomList(Y::class.java)
    }

    fun count(useTempSelections: List<Any> = emptyList()): Int {
        return elements(useTempSelections = useTempSelections).let {
            // Counts by loading the whole result list, then closes it if it is a FlowQueryList.
            val count = it.size
            (it as? FlowQueryList<*>)?.close()
            count
        }
    }

    /**
     * Returns the first registered filter of type [Y] that matches [where], or null if there is none.
     */
    inline fun <reified Y> get(where: (Y) -> Boolean = { true }): Y? {
        return allFilters
                .filterIsInstance<Y>()
                .find(where)
    }

    open fun displayFilters(input: List<BaseFilter<*>> = allFilters) : List<String> {
        return input.flatMap { it.displayNames() }
    }

    fun clearSelection() {
        // Clears both the kept and the temporary selections of every filter.
        allFilters.forEach { it.reset(); it.resetTemp() }
    }

    operator fun plusAssign(filter: BaseFilter<*>) {
        // The cast is unchecked, so this source becomes the parent whatever its T is.
        filter.parent = this as FiltersSource<OffersModel>
        allFilters.add(filter)
    }
}

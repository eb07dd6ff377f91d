/*
 * Builds and runs a database query over the offers view. It does this by merging the clauses of
 * every registered filter in priority order. Filters register through plusAssign, which also sets
 * their parent. This lets a filter's selection change call back through deBounceChanged into
 * filtersChanged. That handler always fires onChanged and fires onHashChanged only when the MD5 of
 * the generated SQL differs. Results come back synchronously, asynchronously via onLooper and
 * onUi, as typed rows, or as counts.
 */
package com.mivivik.library.Core.search_filters.base

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Rest.interceptors.MiviVikInterceptor
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.EasyDeBounce
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.onLooper
import com.inverce.mod.core.Log
import com.raizlabs.android.dbflow.list.FlowQueryList
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable
import com.raizlabs.android.dbflow.sql.language.From
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.IProperty
import kotlin.reflect.KClass

open class FiltersSource<T>() {
    /**
     * True selects flowQueryList() and false selects queryList() through the extension at the end
     * of this file.
     */
    var flowQueryMode = true
    val allFilters = ArrayList<BaseFilter<*>>()

    /**
     * Is invoked by each filter's selection setter and runs filtersChanged, using a 50L delay
     * argument.
     */
    val deBounceChanged by EasyDeBounce<Any>(50L) { filtersChanged() }
    var onChanged = {}
    var onHashChanged = {}
    /**
     * Is read by BaseFilter.selection to decide whether a filter exposes its temporary selection.
     * It is non-empty only while applyFilters runs.
     */
    var useTempSelections: List<Any> = emptyList()
    var restartCategoryFilter: ((() -> Unit) -> Unit) = {}
    var onFiltersChanged: ((() -> Unit) -> Unit) = {}
    var getSelectedItemsWareIds: () -> List<String>  = { listOf() }

    /**
     * Holds the MD5 of the last query string, compared in filtersChanged to detect a real change
     * in the query.
     */
    var filterHash = ""

    open fun createBaseQuery(select: Select = SQLite.select()): From<*> =
            select.from(ViewOffersModel::class.java).`as`("O")

    /**
     * sortedBy is stable, so filters with equal priority keep their insertion order.
     */
    protected fun filters(except: List<BaseFilter<*>>) = allFilters.filter { !except.contains(it) }.sortedBy { it.priority }

    /**
     * Is synchronized because it temporarily changes the shared useTempSelections that every
     * filter's selection getter reads. Clauses are added in this order: joins, conditions, order,
     * group and limit. extraFilters are appended after the sorted filters without sorting.
     */
    @Synchronized
    fun applyFilters(query: From<*> = createBaseQuery(),
                     except: List<BaseFilter<*>> = emptyList(),
                     tempSelections: List<Any> = emptyList(),
                     groupBy: List<IProperty<*>>? = null,
                     extraFilters: List<BaseFilter<*>> = emptyList(),
                     limit: Int? = null): Where<*> {
        // temporary selections are only visible to the filters while the query is being built
        useTempSelections = tempSelections
        val active = filters(except) + extraFilters

        var join: From<*> = query
        // Each JoinBy is chained onto the previous join, so join order follows filter priority and
        // then list order.
        active.flatMap { it.join() }.forEach {
            join = join.join(it.clazz, it.type).`as`(it.alias).on(*it.conditions)
        }

        var where: Where<*> = join.where()
                .andAll(active.flatMap { it.conditions() })
                .orderByAll(active.flatMap { it.orderBy() })

        // A non-null groupBy replaces the filters' own grouping, even when it is empty.
        val groupByElements = groupBy ?: active.flatMap { it.groupBy() }
        where = where.groupBy(*groupByElements.toTypedArray())
        limit?.let { where = where.limit(it) }

        useTempSelections = emptyList()
        return where
    }

    fun query(except: List<BaseFilter<Any>> = emptyList(), useTempSelections: List<Any> = emptyList()): String = applyFilters(createBaseQuery(), except, useTempSelections).query

    /**
     * Runs the query inside onLooper, passes the result through editElementAsyncResult and
     * delivers it through onUi.
     */
    open fun elementsAsync(except: List<BaseFilter<Any>> = emptyList(), useTempSelections: List<Any> = emptyList(), callback: (List<Any>) -> Unit) {
        onLooper {
            val t = Tools.Time.getNow()
            val query = createBaseQuery().let { applyFilters(it, except, useTempSelections) }
            Log.i("FilteringSource", "Query requested: ${query.query}")
            val result = editElementAsyncResult(query.flowQueryList(flowQueryMode))

            Log.v("fd", "Fetch Offer: ${Tools.Time.getNow() - t} [ms]")
            onUi { callback.invoke(result) }
        }
    }

    fun elementsSync(except: List<BaseFilter<Any>> = emptyList(), useTempSelections: List<Any> = emptyList()): List<Any> {
        val query = createBaseQuery().let { applyFilters(it, except, useTempSelections) }
        Log.i("FilteringSource", "Query requested: ${query.query}")
        return query.flowQueryList(flowQueryMode)
    }

    inline fun <reified Y : Any> typedElements(except: List<BaseFilter<Any>> = emptyList(), useTempSelections: List<Any> = emptyList()): List<Y> {
        val query = createBaseQuery().let { applyFilters(it, except, useTempSelections) }
        Log.i("FilteringSource", "Query requested: ${query.query}")
        return query.queryCustomList(Y::class.java)
    }

    /**
     * Loads the full list to count it, then closes a FlowQueryList result. The count reflects any
     * change made by editElementAsyncResult and ignores except.
     */
    open fun countAsync(useTempSelections: List<Any> = emptyList(), callback: (Int) -> Unit) = elementsAsync(useTempSelections = useTempSelections) {
        val size = it.size
        if (it is FlowQueryList<*>)
            it.close()
        callback(size)
    }

    /**
     * Unlike countAsync, this count skips editElementAsyncResult.
     */
    fun countSync(useTempSelections: List<Any> = emptyList()): Int {
        val list = elementsSync(useTempSelections = useTempSelections)
        val size = list.size
        if (list is FlowQueryList<*>)
            list.close()
        return size
    }

    /**
     * Clears each committed selection, firing change notifications, then copies the now-empty
     * selection into the temporary one.
     */
    fun clearSelection() {
        allFilters.forEach {
            it.reset()
            it.resetTemp()
        }
    }

    /**
     * onHashChanged runs before filterHash is updated, so it still sees the previous hash.
     */
    protected open fun filtersChanged() {
        onChanged()
        MiviVikInterceptor.toMD5(query()).let {
            if (filterHash != it) {
                onHashChanged()
                filterHash = it
            }
        }
    }

    inline fun <reified Y> getAll(where: (Y) -> Boolean = { true }): List<Y>
            = allFilters.filterIsInstance<Y>().filter(where)

    inline fun <reified Y> get(where: (Y) -> Boolean = { true }): Y? = allFilters.filterIsInstance<Y>().firstOrNull(where)

    /**
     * Matches exact classes only, so subclasses of a listed type are not returned.
     */
    fun getTypes(list: Set<KClass<out BaseFilter<*>>>): List<BaseFilter<*>> = allFilters.filter { list.contains(it::class) }

    operator fun plusAssign(filter: BaseFilter<*>) {
        filter.parent = this
        allFilters += filter
    }

    /**
     * Putting the filter at index 0 only affects order among filters of equal priority, because
     * filters() sorts by priority.
     */
    fun plusAssignFirst(filter: BaseFilter<*>) {
        filter.parent = this
        allFilters.add(0, filter)
    }

    /**
     * The removed filter keeps its parent, so its later selection changes still notify this
     * source.
     */
    operator fun minusAssign(filter: BaseFilter<*>) {
        allFilters -= (filter)
    }

    open fun displayFilters(input: List<BaseFilter<*>> = allFilters) = input.flatMap { it.displayNames() }

    fun displayOnlineClientsBudgetFilter(): Boolean = DataSource.HAS_ANY_BUDGET_IN_OFFER.get()
    /**
     * Is a hook for subclasses to change asynchronous results before delivery; the base version
     * returns them unchanged.
     */
    open fun editElementAsyncResult(results: List<Any>) = results
}

fun <TModel> BaseModelQueriable<TModel>.flowQueryList(flowQueryMode: Boolean): List<TModel> =
    if (flowQueryMode) flowQueryList() else queryList()

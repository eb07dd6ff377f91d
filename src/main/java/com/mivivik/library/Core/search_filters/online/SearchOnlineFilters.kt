/*
 * Runs online offer searches against the REST API and keeps the latest result. The constructor
 * registers the filters and runs a first refresh. Each search call has every online filter write
 * its selection into one SearchFilter in priority order, then adds the phrase and paging. refresh
 * stores the response's search data and categories in data and passes product ids to
 * onElementsFetch; restartCategoryFilter and onFiltersChanged rerun it. The show methods open
 * dialogs over the same filter instances, and import and export move selections to and from an
 * OfferFilters object, with import waiting for a refresh first.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.ShowOfferFilters
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.InlineFilter
import com.mivivik.library.Core.search_filters.base.JoinBy
import com.mivivik.library.Core.search_filters.standard.OfferFilter
import com.mivivik.library.DataSources.models.rest.SuggesterResponse
import com.mivivik.library.DataSources.models.rest.searchProduct.PaginationOptions
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.Pages.SearchFiltering.base.FilterOptions
import com.mivivik.library.Pages.SearchFiltering.dialogs.CategoriesPimFilterDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.ListFiltersDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.SingleFilterDialog
import com.mivivik.library.Pages.SearchFiltering.dialogs.SortByFilterDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.offer.OfferRecommendation
import com.mivivik.library.Rest.model.search_bar.SearchBarRequest
import com.mivivik.library.Rest.model.search_bar.SearchBarResponse
import com.mivivik.library.Rest.model.search_bar.SearchFilter
import com.mivivik.library.Rest.model.search_bar.SearchResults
import com.mivivik.library.Rest.model.search_bar.SearchResults_Table
import com.mivivik.library.on
import com.mivivik.library.subscribeUi
import com.inverce.mod.core.IM
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SearchOnlineFilters : FiltersSource<ViewOffersModel>(), ShowOfferFilters {

    /**
     * Callers set both recommendations; cRecommendation4 and cRecommendation5 return them
     * unchanged.
     */
    var currentRecommendation4: OfferRecommendation? = null
    var currentRecommendation5: OfferRecommendation? = null

    /**
     * Only the value 3 switches the page size to searchResultLimit; with the initial 1, every
     * request asks for 50 results.
     */
    private var searchMode = 1
    private var searchResultLimit = 1000

    /**
     * Receives the product ids of each successful refresh; it does nothing until it is replaced.
     */
    var onElementsFetch = { _: List<String> -> }

    /**
     * refresh and countAsync use this as the search phrase; changing it does not start a search by
     * itself.
     */
    var phrase: String = ""
    /**
     * Holds the searchResponse and categories of the last successful refresh; a failed refresh
     * leaves it unchanged. The category dialog reads its categories from here.
     */
    var data = SearchBarResponse()

    init {

        // Filters must be added before the refresh below, since search reads allFilters to build
        // the request.
        this += OfferFilter()
        this += OnlineCategoryPimFilter(this)
        this += OnlineManufacturerFilter(this)
        this += OnlineBrandFilter(this)
        this += OnlineAssortmentFilter(this)
        this += OnlineOwnBrandFilter(this)
        this += OnlineTypeFilter(this)
        this += OnlineCapacityFilter(this)
        this += OnlineClientBudgetFilter(this)
        this += OnlineSortingFilter()
        this += OnlineBulletinFilter(this)

        // Joins the offers with the search results stored for this instance
        this += InlineFilter<Any>(joined = {
            listOf(JoinBy(SearchResults::class.java, "SR",
                    conditions = arrayOf<SQLOperator>(
                            SearchResults_Table.wareId.on("SR").eq(ViewOffersModel_ViewTable.wareId.on("O")),
                            SearchResults_Table.hash.eq(this@SearchOnlineFilters.hashCode().toString()))))
        })

        // The first search runs before restartCategoryFilter and onFiltersChanged are assigned, so
        // its result reaches only data and onElementsFetch.
        refresh()

        // Clears both the committed and the temporary category selection, then searches again with
        // the other filters unchanged; the caller's callback does not receive the response.
        restartCategoryFilter = { callback ->
            allFilters.filterIsInstance(OnlineCategoryPimFilter::class.java).firstOrNull()?.selection?.clearSelection()
            allFilters.filterIsInstance(OnlineCategoryPimFilter::class.java).firstOrNull()?.tempSelection?.clearSelection()

            refresh(callback = { callback() })
        }

        // Any filter change reruns refresh with committed selections only, so temporary selections
        // never reach data this way.
        onFiltersChanged = { callback ->
            refresh(callback = { callback() } )
        }
    }

    /**
     * Suggestions come straight from the API and change no filter and no data.
     */
    fun suggest(phrase: String, limit: Int = 10): Observable<SuggesterResponse> = Rest.apiOnline().getSuggestionsObservable(phrase, limit)

    fun selectCategoryInTree(categoryName: String) {
        // Does nothing when no category filter is registered.
        allFilters.filterIsInstance<OnlineCategoryPimFilter>().firstOrNull()?.selectSuggestion(categoryName)
    }

    fun search(phrase: String, start: Int, limit: Int, skip: List<Any> = emptyList(), useTemp: List<Any> = emptyList(), fullCategoryTree: Boolean = false, categoryData: CategorySuggestionData? = null): Observable<SearchBarResponse> {
        val filter = SearchFilter()
        // Filters write into the shared SearchFilter in ascending priority, so a later filter can
        // overwrite a field set by an earlier one. Filters that are not BaseOnlineFilter, such as
        // the inline join, add nothing here. The cast to Any lets each filter receive its own
        // selection back.
        allFilters.filterIsInstance<BaseOnlineFilter<*>>()
                .map { it as BaseOnlineFilter<Any> }
                .sortedBy { it.priority }
                .forEach {
                    if (it !in skip) {
                        // For a filter in useTemp that has no temporary selection, a copy of its
                        // committed selection with an empty selected set is sent, so it adds no
                        // chosen values instead of its committed ones.
                        it.fillApiSearchFilterObject(if (it in useTemp) it.tempSelection ?: it.selection.copy(selected = LinkedHashSet()) else it.selection)(filter)
                    }
                }
        // The phrase goes in as the first argument of copy, after every filter has filled the
        // object.
        return filter
                .copy(phrase)
                .let {
                    if (categoryData?.isFromSuggestion == true) {
                        // A suggested category replaces whatever category the filters set and
                        // clears the level; an empty name becomes null, e.g. category "" sends
                        // categoryName null.
                        it.copy(categoryName = if(categoryData.category == "") null else categoryData.category, categoryLevel = null)
                    } else it
                }
                .let {
                    // search mode 3 fetches up to the configured result limit, other modes fetch 50
                    SearchBarRequest(PaginationOptions(
                            start, if (searchMode == 3) searchResultLimit else 50, true),
                            it

                    )
                }
                .let { Rest.apiOnline().getSearchCategory(it) }
    }

    /**
     * Always searches from offset 0. On success, data is updated before onElementsFetch and the
     * callback run. On error, only the callback runs, with an empty SearchBarResponse, so the
     * caller is told in both cases.
     */
    fun refresh(skip: List<Any> = emptyList(), useTemp: List<Any> = emptyList(), accept: Boolean = true, fullCategoryTree: Boolean  =false, callback: (SearchBarResponse) -> Unit = {}): Disposable =
            search(phrase, 0, 0, skip, useTemp, fullCategoryTree = fullCategoryTree).subscribeUi(
            {
                refreshDataResponse(it)
                // Items with a null or empty productId are dropped; when items is null an empty
                // list is passed.
                onElementsFetch(it.items?.filter { !it.productId.isNullOrEmpty() }?.map { it.productId ?: "" } ?: emptyList())
                callback(it)
            }, { callback(SearchBarResponse()) }
    )

    private fun refreshDataResponse(response: SearchBarResponse) {
        // Only these two fields are replaced; the rest of data keeps its earlier values.
        data = data.copy(searchResponse = response.searchResponse, categories = response.categories)
    }

    override fun countAsync(useTempSelections: List<Any>, callback: (Int) -> Unit) {
        // The count is the size of the items list from a search with the temporary selections, not
        // a server total; data is left as it is. It is 0 when no items come back or the request fails.
        search(phrase, 0, 0, useTemp = useTempSelections).subscribeUi({ callback(it.items?.size ?: 0) }, { callback(0) })
    }

    override fun showSortFilters() {
        // When no sorting filter is registered, null is passed on; the same holds for the other
        // show methods.
        SortByFilterDialog.show(allFilters.filterIsInstance<OnlineSortingFilter>().firstOrNull())
    }

    override fun showCategoryFilters() {
        // Categories are passed as a lambda, so the dialog reads data.categories when it asks for
        // them and sees any later refresh.
        CategoriesPimFilterDialog.show(allFilters.filterIsInstance<OnlineCategoryPimFilter>().firstOrNull()) { data.categories }
    }

    override fun showBrandFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<OnlineBrandFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.filter_brand)))
    }

    override fun showOwnBrandFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<OnlineOwnBrandFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.filter_own_brand)))
    }

    override fun showManufacturerFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<OnlineManufacturerFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.filter_manufacturer)))
    }

    override fun showTypeFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<OnlineTypeFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.filter_special_types)))
    }

    override fun showClientBudgetFilter() {
        SingleFilterDialog.show(allFilters.filterIsInstance<OnlineClientBudgetFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.budget_filter_text)))
    }

    override fun showAssortmentFilters() {
        SingleFilterDialog.show(allFilters.filterIsInstance<OnlineAssortmentFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.filter_assortment)))
    }

    override fun showCapacityFilter() {
        SingleFilterDialog.show(allFilters.filterIsInstance<OnlineCapacityFilter>().firstOrNull(),
                FilterOptions(getStr(R.string.filter_capacity)))
    }

    override fun showFilters() {
        // assortment, type and capacity are listed only when they have elements or a selection
        val assortment = allFilters.filterIsInstance<OnlineAssortmentFilter>().firstOrNull()
        val showAssortment = !assortment?.elements().isNullOrEmpty() || !assortment?.selection?.selected.isNullOrEmpty()
        val type = allFilters.filterIsInstance<OnlineTypeFilter>().firstOrNull()
        val showTypes = !type?.elements().isNullOrEmpty() || !type?.selection?.selected.isNullOrEmpty()
        val capacity = allFilters.filterIsInstance<OnlineCapacityFilter>().firstOrNull()
        val showCapacity = !capacity?.elements().isNullOrEmpty() || !capacity?.selection?.selected.isNullOrEmpty()
        // Unlike the three entries above, the budget entry depends on
        // displayOnlineClientsBudgetFilter and not on the filter's elements or selection.
        val budget = displayOnlineClientsBudgetFilter()

        // Entries are added in this order: manufacturer, brand, assortment, own brand, type,
        // capacity, budget. Manufacturer, brand and own brand are always added.
        val filters = mutableListOf<Pair<BaseFilter<out Any>?, FilterOptions>>()

        filters.add(allFilters.filterIsInstance<OnlineManufacturerFilter>().firstOrNull() to
                FilterOptions(getStr(R.string.filter_manufacturer)) { showManufacturerFilters() })

        filters.add(allFilters.filterIsInstance<OnlineBrandFilter>().firstOrNull() to
                FilterOptions(getStr(R.string.filter_brand)) { showBrandFilters() })

        if (showAssortment) {
            filters.add(allFilters.filterIsInstance<OnlineAssortmentFilter>().firstOrNull() to
                    FilterOptions(getStr(R.string.filter_assortment), true) { showAssortmentFilters() })
        }

        filters.add(allFilters.filterIsInstance<OnlineOwnBrandFilter>().firstOrNull() to
                FilterOptions(getStr(R.string.filter_own_brand), true) { showOwnBrandFilters() })

        if (showTypes) {
            filters.add(allFilters.filterIsInstance<OnlineTypeFilter>().firstOrNull() to
                    FilterOptions(getStr(R.string.filter_special_types), true) { showTypeFilters() })
        }

        if (showCapacity) {
            filters.add(allFilters.filterIsInstance<OnlineCapacityFilter>().firstOrNull() to
                    FilterOptions(getStr(R.string.filter_capacity), true) { showCapacityFilter() })
        }

        if (budget) {
            filters.add(allFilters.filterIsInstance<OnlineClientBudgetFilter>().firstOrNull() to
                    FilterOptions(getStr(R.string.budget_filter_text), true) { showClientBudgetFilter() })
        }

        ListFiltersDialog.show(*filters.toTypedArray())
    }

    /**
     * Resolves strings through the context that IM returns, so that context must be available when
     * a dialog is built.
     */
    fun getStr(resId: Int): String = IM.context().getString(resId)

    override fun displayFilters(input: List<BaseFilter<*>>): List<String> {
        // The sorting filter is left out of the displayed filter descriptions; all other filters
        // go to the base implementation.
        return super.displayFilters(input.filter {
            it !is OnlineSortingFilter
        })
    }

    fun import(filters: OfferFilters, callback: () -> Unit = {}) {
        // The refresh skips every online filter, so the request carries only the phrase. Once it
        // returns or fails, each filter imports its selection from filters, and then callback
        // runs.
        allFilters.filterIsInstance<BaseOnlineFilter<*>>().map { it as BaseOnlineFilter<Any> }.let { all ->
            refresh(skip = all, callback = {
                all.forEach { it.import(filters) }
                callback()
            })
        }
    }

    fun importAll(filters: OfferFilters, callback: () -> Unit = {}) {
        // Unlike import, the refresh sends the current selections of all filters before each
        // filter imports from filters. callback runs after the imports even when the search fails.
        allFilters.filterIsInstance<BaseOnlineFilter<*>>().map { it as BaseOnlineFilter<Any> }.let { all ->
            refresh(callback = {
                all.forEach { it.import(filters) }
                callback()
            })
        }
    }

    fun export(filters: OfferFilters, callback: () -> Unit = {}) {
        // Runs at once, with no search: each online filter writes its state into filters and
        // callback follows.
        allFilters.filterIsInstance<BaseOnlineFilter<*>>().forEach {
            it.export(filters)
        }
        callback()
    }

    fun exportForCache(filters: OfferFilters, callback: () -> Unit = {}) {

        // The committed category comes first; the first temporary one is used only when there is
        // no committed one, and the result is null when neither exists.
        val category = allFilters.filterIsInstance<OnlineCategoryPimFilter>().firstOrNull()
                .let { it?.selection?.firstOrNull() ?: it?.tempSelection?.firstOrNull() }

        allFilters.filterIsInstance<BaseOnlineFilter<*>>().forEach {
            if(it is OnlineCategoryPimFilter) {
                // Only the category filter exports without the phrase, using the category picked
                // above; every other online filter exports as usual.
                it.exportWithoutPhrase(filters, category)
            } else {
                it.export(filters)
            }
        }

        callback()
    }

    override fun cRecommendation4(): OfferRecommendation? = currentRecommendation4

    override fun cRecommendation5(): OfferRecommendation? = currentRecommendation5

}

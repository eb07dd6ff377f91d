/*
 * Drives a product search screen. Typed phrases arrive through the phrase LiveData: short phrases
 * clear the list, and longer ones either fetch online suggestions or, without a connection, query
 * the local offer view through the offline filters. Accepting a query starts a paged online search
 * whose response items are saved as SearchResults rows keyed by the online filters' hash; the
 * posted list is then taken from onlineFilters.elementsSync(). itemBound advances the pages as the
 * list scrolls, and onStateChanged switches the active filters source and copies selections
 * between the online and offline filters. Each new request goes through setTask, which disposes
 * the previous one if it is a Disposable.
 */
package com.mivivik.library.Pages.SearchPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.DataSources.models.stored.SearchHintHistory
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.ShowOfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.base.InlineFilter
import com.mivivik.library.Core.search_filters.online.CategorySuggestionData
import com.mivivik.library.Core.search_filters.online.SearchOnlineFilters
import com.mivivik.library.Core.search_filters.standard.SortBy
import com.mivivik.library.Core.search_filters.standard.SortingFilter
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.Modules.Offer.OfferFilterStorage
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Rest.model.search_bar.SearchResults
import com.mivivik.library.Rest.model.search_bar.toOfferRecommendation
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.onLooper
import com.mivivik.library.on
import com.mivivik.library.onBg
import com.mivivik.library.subscribeUi
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.math.max

class SearchViewModel : ViewModel(), AppInternetStateCheckListener {
    companion object {
        /**
         * Serves both as the page size requested and as the multiplier for a page's offset, so
         * page 2 starts at item 100.
         */
        const val PAGE_PRODUCTS_COUNT = 50
    }

    /**
     * Phrases shorter than this clear the list, and acceptSuggestion ignores them.
     */
    val minLength = 3

    /**
     * Holds suggestion entries, a one-item list with the raw phrase when no suggestions come back,
     * or offer rows.
     */
    val elements: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * The phrase observer skips values equal to this, so acceptSuggestion sets it before posting
     * to phrase and does not trigger onPhraseChanged again.
     */
    var phraseImpl = ""
    /**
     * Lets onPhraseChanged detect that the phrase has just dropped below minLength.
     */
    private var phraseImplPrev = ""
    val phrase: MutableLiveData<String> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val onlineFilters = SearchOnlineFilters()
    val offlineFilters = OfferFilters()

    private var task: Any? = null

    private val wordLetter = "[^\\w]".toRegex()
    private val numberLetter = "\\d+".toRegex()

    private var paginated_query = ""
    var paginated_max = 0
    /**
     * Bound position at which itemBound loads the next page; it is page * PAGE_PRODUCTS_COUNT - 1,
     * so page 0 gives -1 and page 1 gives 49.
     */
    private var paginated_more = 0

    /**
     * While null, itemBound does nothing. acceptSuggestion sets it to 0 and onPhraseChanged resets
     * it to null, so paging only follows an accepted query.
     */
    private var paginated_page: Int? = null
    /**
     * Lets onStateChanged react only to a real change in connectivity.
     */
    private var previousHasInternetConnection = false

    val disposable = CompositeDisposable()

    /**
     * Checked before every online search; the default returns false and blocks all online searches
     * until it is replaced.
     */
    var canStartSearching: () -> Boolean = { false }

    /**
     * The active source, switched on connectivity changes and whenever online or offline results
     * arrive.
     */
    var filters: FiltersSource<ViewOffersModel> = onlineFilters

    init {
        phrase.observeForever {
            if (it == phraseImpl) {
                return@observeForever
            }
            phraseImplPrev = phraseImpl
            phraseImpl = it ?: ""
            onPhraseChanged()
        }

        // A change to a filter selection reruns the search for that mode: a local query offline,
        // or acceptSuggestion with the current phrase online.
        offlineFilters.onChanged = { showOfflineResults()}
        onlineFilters.onChanged = { acceptSuggestion(phraseImpl) }

        applyStoredFilters()

        // Supplies the ware ids of the offers currently listed, or none before any list is posted.
        filters.getSelectedItemsWareIds = {
            elements.value?.filterIsInstance<ViewOffersModel>()?.map { it.wareId }.orEmpty()
        }

        // The inline filter is evaluated per query, so each offline query reads phraseImpl as it
        // is at that moment.
        offlineFilters.plusAssign(InlineFilter<Any>(condition = this::createOfflineFilters))
        offlineFilters.allFilters.filterIsInstance<SortingFilter>()
            .firstOrNull()?.selection?.select(SortBy.DEFAULT)

        // The phrase here is below minLength, so this call only clears isLoading.
        acceptSuggestion("")
    }

    /**
     * Replacing a task disposes the previous one before the new value is kept.
     */
    private fun setTask(value: Any?){
        if(task != null) { (task as? Disposable)?.dispose() }
        task = value
    }

    /**
     * Example: "milk 500" has two words, so the only group is name LIKE %milk% AND name LIKE
     * %500%. A single word "5901" yields four groups (name, ware EAN prefix, package EAN prefix,
     * ware id), which are ORed together. A phrase with no words yields no clause and leaves the
     * query unrestricted.
     */
    fun createOfflineFilters(it: InlineFilter<Any>): List<SQLOperator> {
        // Consecutive separators produce blank pieces, which are dropped.
        val words = phraseImpl.split(wordLetter).filter { it.isNotBlank() }

        val fields = words.map { n ->
            (ViewOffersModel_ViewTable.wareName on "O").like("%${n}%")
        }

        // Only words made entirely of digits are matched against codes and ids.
        val numbers = words.filter { it.matches(numberLetter) }


        val eans = numbers.map { n ->
            (ViewOffersModel_ViewTable.wareEanCode on "O").like("${n}%")
        }

        val packageEans = numbers.map { n ->
            (ViewOffersModel_ViewTable.packageEanCode on "O").like("${n}%")
        }

        val wareIds = numbers.map { n ->
            (ViewOffersModel_ViewTable.wareId on "O").like("%${n}%")
        }

        // code and id matching is only used for a single-word phrase
        return (if (words.size == 1) listOf(
            fields,
            eans,
            packageEans,
            wareIds
        ) else listOf(fields)).filter { it.isNotEmpty() }.map { OperatorGroup.clause().andAll(it) }
            .let { if (it.isEmpty()) listOf() else listOf(OperatorGroup.clause().orAll(it)) }

    }



    override fun onStateChanged(hasInternetAccess: Boolean) {
        if (previousHasInternetConnection != hasInternetAccess) {
            filters = if (hasInternetAccess) onlineFilters else offlineFilters

            // Runs after the selections are copied: it clears loading and reruns the current
            // phrase under the new source.
            val callback = {
                isLoading.postValue(false)
                acceptSuggestion(phraseImpl)
            }

           if(hasInternetAccess) {
               onlineFilters.import(offlineFilters, callback)
           } else {
               onlineFilters.export(offlineFilters, callback)
           }

            previousHasInternetConnection = hasInternetAccess
        }
    }

    private fun onPhraseChanged() {

        paginated_page = null

        if (phraseImpl.length < minLength) {
            // Without category data, page 0 hits fetchOnlineResults' early return, so this call
            // only resets paginated_query and paginated_more, and only if canStartSearching allows
            // it.
            if (phraseImplPrev.length >= minLength)
                fetchOnlineResults("", 0)
            elements.postValue(emptyList())
            return
        }

        if(NetUtil.isDeviceOnline(Tools.getContext(), false, false)){
            showSuggestions()
        } else {
            showOfflineResults()
        }
    }

    /**
     * If the suggestion request fails, local results are shown instead.
     */
    fun showSuggestions() {
        isLoading.postValue(true)

        setTask(
            onlineFilters.suggest(phraseImpl).subscribeUi(
                {
                    isLoading.postValue(false)
                    val suggestEntries = it.suggestEntries
                    if(suggestEntries.isNullOrEmpty()) {
                        elements.postValue(listOf(phraseImpl))
                    } else {
                        elements.postValue(suggestEntries)
                    }
                },
                {
                    isLoading.postValue(false)
                    showOfflineResults()
                }
            )
        )
    }

    /**
     * A non-empty categoryName is sent with its flag set, so the results select that category in
     * the tree. The cached SearchResults for this filters key are then cleared and the query is
     * added to hint history.
     */
    fun acceptSuggestion(query: String, categoryName: String? = null) {
        isLoading.postValue(false)

        if (query.length < minLength) {
            return
        }
        phraseImpl = query
        phrase.postValue(query)

        if(!NetUtil.isDeviceOnline(Tools.getContext(), false, false)){
            showOfflineResults()
            return
        }
        paginated_page = 0
        fetchOnlineResults(
            query, 0,
            CategorySuggestionData(categoryName, !categoryName.isNullOrEmpty()))

        SearchResults.clear(onlineFilters.hashCode().toString())
        SearchHintHistory.put(query)
    }

    private fun fetchOnlineResults(phrase: String, page: Int, categorySuggestion: CategorySuggestionData? = null) {
        if(canStartSearching()){
            paginated_query = phrase
            paginated_more = page * PAGE_PRODUCTS_COUNT - 1

            // page 0 is only fetched with category data, pages past the result count are skipped
            if ((page == 0 || paginated_max / PAGE_PRODUCTS_COUNT + (if (paginated_max % PAGE_PRODUCTS_COUNT != 0) 1 else 0) < page)
                && (categorySuggestion == null || page != 0)) {
                return
            }

            isLoading.postValue(true)

            onlineFilters.phrase = paginated_query
            setTask(
                onlineFilters.search(
                        paginated_query,
                        max(page,0) * PAGE_PRODUCTS_COUNT,
                        PAGE_PRODUCTS_COUNT,
                        categoryData = categorySuggestion
                    ).subscribeUi({
                        onLooper {
                            // A missing total count becomes 0, which limits later paging to page
                            // 1.
                            paginated_max = it.totalCount ?: 0

                            val searchResultsList = it.items?.map {
                                SearchResults(
                                    it.productId,onlineFilters.hashCode().toString(),
                                    it.lastOrderDays, it.lastOrder)
                            } ?: listOf()

                            // Rows are keyed by the same hash string that acceptSuggestion clears,
                            // and page == 0 is passed to the save.
                            DB.saveInDbAsSingleColumn(SearchResults::class.java, searchResultsList, page == 0)

                            isLoading.postValue(false)

                            val results = onlineFilters.elementsSync()


                            filters = onlineFilters
                            val recommendations = it.items?.filter { it.recommendation != null }
                                ?.map { it.toOfferRecommendation() }
                            // Recommendations of types "4" and "5" are taken only from the first
                            // page.
                            if (page == 0) {
                                (filters as? SearchOnlineFilters)?.currentRecommendation4 =
                                    recommendations?.firstOrNull { it?.rType == "4" }
                                (filters as? SearchOnlineFilters)?.currentRecommendation5 =
                                    recommendations?.firstOrNull { it?.rType == "5" }
                            }

                            (filters as? SearchOnlineFilters)?.data = it

                            if(categorySuggestion?.isFromSuggestion == true) {
                                categorySuggestion.category?.let {
                                    (filters as? SearchOnlineFilters)?.selectCategoryInTree(it)
                                }

                            }

                            // A response that arrives after the phrase was shortened does not
                            // refill the list that was cleared.
                            if(phraseImpl.length >= minLength) {

                                elements.postValue(if (results.isEmpty()) listOf() else results)
                            }
                        }
                    },
                    {
                        isLoading.postValue(false)
                        // A failed search shows local results instead.
                        showOfflineResults()
                    }
                )
            )


        }
    }

    fun setElementsList(list: List<Any>?) {
        elements.postValue(list ?: listOf())
    }

    /**
     * After a page-0 search, paginated_more is -1, so the first bound item loads page 1. That sets
     * the threshold to 49, and binding position 49 then loads page 2.
     */
    fun itemBound(pos: Int) {
        paginated_page?.let {
            if (pos >= paginated_more) {
                paginated_page = it + 1
                fetchOnlineResults(paginated_query, paginated_page!!)
            }
        }
    }

    private fun showOfflineResults() {
        isLoading.postValue(false)

        if (phraseImpl.length < minLength) {
            return
        }

        // Offline results make the offline filters the active source.
        offlineFilters.elementsAsync(callback = {
                filters = offlineFilters
                elements.postValue(if (it.isEmpty()) listOf() else it)
        })
    }

    /**
     * Connectivity is read once here to seed previousHasInternetConnection. Stored selections are
     * applied to the offline filters and, when online, imported into the online filters.
     */
    fun applyStoredFilters() {
        previousHasInternetConnection = NetUtil.isDeviceOnline(Tools.getContext(), false, false)

        if (previousHasInternetConnection) {
            if (OfferFilterStorage.anyStored()) {
                OfferFilterStorage.applySelectionStoredOfflineFilters(offlineFilters)
                onlineFilters.importAll(offlineFilters,{})
            }
            filters = onlineFilters
        } else {
            if (OfferFilterStorage.anyStored()) {
                OfferFilterStorage.applySelectionStoredOfflineFilters(offlineFilters)
            }
            filters = offlineFilters
        }
    }

    /**
     * Runs on a background thread. Online selections are first exported into offlineFilters, and
     * only the offline form is stored.
     */
    fun storeFilters() {
        onBg {
            if (filters is OfferFilters) {
                OfferFilterStorage.storeOfflineFilters(filters as OfferFilters)
            } else if (filters is SearchOnlineFilters) {
                (filters as SearchOnlineFilters).exportForCache(offlineFilters) {
                    OfferFilterStorage.storeOfflineFilters(offlineFilters)
                }

            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes any running request.
        setTask(null)
    }

    fun currentWaresDrawnRecommendations(adapterItems: List<Any>?): List<Int> {
        // Throws ClassCastException if the active source is not a ShowOfferFilters.
        return (filters as ShowOfferFilters).currentWaresDrawnRecommendations(adapterItems)
    }
}

/*
 * Loads deals for the list screen. It shows the database copy first, then fetches from the server
 * through DealsRepository on an IO thread and delivers results on the main thread. The first
 * (init) fetch also saves the list to the database and seeds the status filter with every status
 * seen. Filter changes from the fragment trigger non-init fetches, and each new one cancels the
 * previous one. Results are narrowed by the selected statuses before being posted to dealList.
 */
package com.mivivik.library.Modules.Deals.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.Modules.Deals.DealsRepository
import com.mivivik.library.Rest.model.deal.DealListItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import com.inverce.mod.core.Log

class DealListViewModel : ViewModel() {

    /**
     * Holds only filter-driven requests and is cleared before each new one, so a stale response
     * cannot overwrite a newer query.
     */
    private var disposeFilterList : CompositeDisposable = CompositeDisposable()
    /**
     * Keeps the init request apart so that filter changes never cancel it.
     */
    private val disposeInitList : CompositeDisposable = CompositeDisposable()

    val dealListFromServer = MutableLiveData<List<DealListItem>?>()
    val dealList = MutableLiveData<List<DealListItem>?>()
    val filter = MutableLiveData(DealListFilter())
    val progress = MutableLiveData<Boolean>()

    var allStatuses: List<String> = emptyList()
    /**
     * Read and reset by the fragment to skip the first filter emission.
     */
    var ignoreFilterUpdate = true

    fun initData(){
        if (dealList.value == null) {
            fetchDealListFromDB()
            refreshDealsFromServer(filter.value, init = true)
        }
    }

    private fun fetchDealListFromDB() {
        dealList.postValue(DealsRepository.getDealListDb())
    }

    fun refreshDealsFromServer() {
        refreshDealsFromServer(filter.value, init = false)
    }

    private fun refreshDealsFromServer(filter: DealListFilter?, init: Boolean) {

        // With init=true nothing is cleared, so the first load runs alongside any filter requests.
        if (filter != null && !init) {
            disposeFilterList.clear()
        }

        DealsRepository.getDealList(filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }
                .subscribe({ list ->
                    dealListFromServer.postValue(list)
                    // dealListFromServer keeps the raw response, while dealList gets the
                    // status-filtered view of it.
                    dealList.postValue(filterByStatus(list))
                    if (init) {
                        DealsRepository.saveDealsToDB(list)
                        // Items without a status name are dropped, so only real names reach the
                        // filter.
                        allStatuses = list.mapNotNull { it.statusName }
                        applyInitFilterValues(allStatuses)
                    }
                }, {
                    Log.e("DEALS", it?.message ?: "")
                })
                .addTo(if (init) disposeInitList else disposeFilterList)
    }

    /**
     * Mutates filter.value in place without posting it, so no observer fires and no extra fetch
     * starts. For statuses ["Open","Closed","Open"] the options become ["Closed","Open"].
     */
    private fun applyInitFilterValues(allStatuses: List<String>) {
        filter.value?.apply {
            statusFilter = statusFilter?.let {
                it.singleSelected
                OnlineFilterMulti(allStatuses.sorted().distinct())
            } ?: OnlineFilterMulti(allStatuses.sorted().distinct())
        }
    }

    private fun filterByStatus(list: List<DealListItem>?): List<DealListItem>? {
        // No filter or no selection returns the list unchanged, and an empty selection keeps
        // everything. Selecting ["Open"] keeps only the items whose statusName is "Open".
        return filter.value?.statusFilter?.selected?.let { selectedStatuses ->
            if (selectedStatuses.isEmpty()) return@let list
            return@let list?.filter { selectedStatuses.contains(it.statusName) }
        } ?: list
    }

    override fun onCleared() {
        super.onCleared()
        disposeFilterList.dispose()
        disposeInitList.dispose()
    }

    fun applyFilter(dealFilter: DealListFilter?) {
        if (dealFilter != null) {
            // Posting the same instance still notifies observers, which is how in-place edits
            // trigger a refresh.
            filter.postValue(dealFilter)
        }
    }

    fun clearStatusAndDateFilters() {
        filter.value?.apply {
            // Clears the selections in place, then reposts so that the observer refetches.
            statusFilter?.selectClear()
            dateFilter?.selectClear()
        }
        applyFilter(filter.value)
    }

    fun applyQueryToFilterFilter(text: String) {
        filter.value?.apply { searchPhrase = text }
        applyFilter(filter.value)
    }

}

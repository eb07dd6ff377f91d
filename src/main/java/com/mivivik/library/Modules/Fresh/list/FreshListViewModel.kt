/*
 * Holds the fresh-list screen state in LiveData: the current filter, the loaded items and a
 * progress flag. fetchFromApi builds a request from the filter, drops any previous subscription
 * and loads the list on the io scheduler. While a load runs, further calls only mark a pending
 * rerun, which the finishing load starts once. On success the status filter is rebuilt from the
 * response and items are narrowed to the selected status; on error items become empty. The filter
 * methods only set or post the filter, and nothing in this class fetches when the filter changes.
 */
package com.mivivik.library.Modules.Fresh.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.AppConfig
import com.mivivik.library.Modules.Fresh.list.filter.FreshFilter
import com.mivivik.library.Modules.Fresh.list.filter.OnlineFilter
import com.mivivik.library.Modules.Fresh.list.filter.sort.FreshSort
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.fresh.FormListFilter
import com.mivivik.library.Rest.model.fresh.FreshItem
import com.mivivik.library.Rest.model.fresh.FreshListRequest
import com.mivivik.library.Rest.model.fresh.PaginationOptions
import com.mivivik.library.Rest.model.fresh.SortOptions
import com.mivivik.library.convertDate
import com.mivivik.library.Utility.filtering.v2.utils.ifEmptyNull
import com.inverce.mod.core.Log

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FreshListViewModel : ViewModel() {
    private var fetchIsRunning = false
    /**
     * Only whether this is null matters: any number of calls during a running load leave one
     * pending rerun.
     */
    private var fetchReRun: Pair<Boolean, Boolean>? = null
    val progress = MutableLiveData<Boolean>()
    var dispose: Disposable? = null
        private set
    val items = MutableLiveData<List<FreshItem>>()
    val filter = MutableLiveData<FreshFilter>(FreshFilter())

    /**
     * Locks the view model, the same lock the completion block takes, so the running check and the
     * rerun flag change together.
     */
    @Synchronized
    fun fetchFromApi() {
        if (fetchIsRunning) {
            fetchReRun = true to true
            return
        }
        // Dates come from the single selected range, the name is the search phrase or null when
        // empty, and up to 5000 rows are asked for in one page from offset 0.
        val params = FreshListRequest(
            dateFrom = filter.value?.dateFilter?.singleSelected?.from.convertDate(AppConfig.Server.DATE_IN_2_FORMAT),
            dateTo = filter.value?.dateFilter?.singleSelected?.to.convertDate(AppConfig.Server.DATE_IN_2_FORMAT),
            ended = true,
            filter = FormListFilter(
                status = null,
                name = filter.value?.searchPhrase?.ifEmptyNull(),
            ),
            sortOptions = SortOptions(filter.value?.sortOption?.orderBy, filter.value?.sortOption?.orderDir),
            paginationOptions = PaginationOptions(true, 5000, 0)
        )
        progress.postValue(true)
        // Cancels the previous subscription so its result cannot post over this one.
        dispose?.dispose()
        dispose = Rest.apiOnline().getFreshList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    fetchIsRunning = true
                }
                .doAfterTerminate {
                    // Clearing the running flag and consuming the rerun happen under the lock; a
                    // pending rerun fetches again with the filter as it is at that moment.
                    synchronized(this@FreshListViewModel) {
                        fetchIsRunning = false
                        progress.postValue(false)
                        if (fetchReRun != null) {
                            fetchReRun = null
                            fetchFromApi()
                        }
                    }
                }
                .subscribe(
                        { list ->
                            // Rebuild the status filter from the statuses in the response, keeping the current selection
                            filter.value?.let {
                                val select = filter.value?.statusFilter?.singleSelected
                                // Status names are taken from non-null items, and duplicates are
                                // dropped; a null or empty response gives a filter with no
                                // statuses.
                                val statusStrings = list?.items?.filterNotNull()?.mapNotNull { item -> item.statusName }?.distinct() ?: listOf()
                                it.statusFilter = OnlineFilter(statusStrings).apply { if (select != null) this.select(select) }
                            }
                            // A null or empty selection keeps every item; otherwise an item stays
                            // only when its status name equals it exactly, so selecting
                            // "Zakończono" drops "Korekty deklaracji" items.
                            val itemList = list?.items?.filterNotNull()?.filter {
                                val selected = filter.value?.statusFilter?.singleSelected
                                selected.isNullOrEmpty() || it.statusName == selected
                            } ?: listOf()
                            items.postValue(itemList)
                        },
                        {
                            // Any error clears the list rather than keeping the old items.
                            items.postValue(listOf())
                        }
                )
    }

    /**
     * Posts the same filter object again, so observers run after it was changed in place.
     */
    fun postFilterValue() {
        filter.value?.let { filter.postValue(it) }
    }

    fun onSearchUpdate(text: String) {
        Log.e("TTTT", "TEXT $text")
        // Phrases under 3 characters count as empty, so both "ab" and "" give "", and the filter
        // is set only when this effective phrase changes; setting it directly means this must run
        // on the main thread.
        if (filter.value?.searchPhrase != if (text.length < 3) "" else text) {
            filter.value = filter.value?.apply { searchPhrase = if (text.length < 3) "" else text }
        }
    }

    /**
     * This method and the clear methods change the current filter in place and then post it; with
     * no filter set they post null.
     */
    fun onSortUpdate(freshSort: FreshSort) {
        filter.postValue(filter.value?.apply {
            sortOption = SortOptions(freshSort.serverName, freshSort.dir)
        })
    }

    /**
     * Search phrase and sort stay as they are.
     */
    fun clearStatusAndDateFilters() {
        filter.postValue(filter.value?.apply {
            statusFilter?.selectClear()
            dateFilter?.selectClear()
        })
    }

    fun clearAllFilters() {
        filter.postValue(filter.value?.apply {
            statusFilter?.selectClear()
            dateFilter?.selectClear()
            searchPhrase = ""
        })
    }

    /**
     * A null filter is ignored.
     */
    fun applyFilter(freshFilter: FreshFilter?) {
        freshFilter?.let { filter.postValue(freshFilter) }
    }

    override fun onCleared() {
        super.onCleared()

        // Stops an unfinished load when the view model is discarded.
        dispose?.dispose()
    }
}

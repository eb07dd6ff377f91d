/*
 * Holds complaint history for a list screen and exposes it as LiveData along with a filter object.
 * The list comes either from the online API through RxJava or from the local DBFlow table inside a
 * coroutine. Two flags track the history request and the status request separately, and progress
 * combines them through liveDataLogicOR. Status options are fetched at creation and written into
 * the current filter. Date ranges come from initOnlineFilters before an online fetch, or from the
 * first stored row after a database read.
 */
package com.mivivik.library.Pages.ComplaintPage.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivivik.library.AppConfig
import com.mivivik.library.Modules.Fresh.list.filter.OnlineFilter
import com.mivivik.library.Pages.ComplaintPage.list.filter.ComplaintListFilter
import com.mivivik.library.Pages.Filtering.models.deal.DateSelection
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.complaint.ComplaintHistory
import com.mivivik.library.Rest.model.complaint.ComplaintHistoryRequest
import com.mivivik.library.Utility.Tools
import com.mivivik.library.convertDate
import com.mivivik.library.liveDataLogicOR
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

class ComplaintListViewModel() : ViewModel() {
    var dispose: Disposable? = null
    var disposeStatuses: Disposable? = null
    val progressPositions = MutableLiveData<Boolean>()
    val progressStatuses = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = liveDataLogicOR(listOf(progressPositions, progressStatuses))
    val items = MutableLiveData<List<ComplaintHistory>>()
    val filter = MutableLiveData(ComplaintListFilter())

    init {
        // Statuses load at creation; a failed load is attempted again on the next online fetch.
        getComplaintStatuses()
    }

    fun fetchFromApi() {
        // Both date bounds are null when no single date range is selected, and the status is null
        // when none is chosen.
        val request = ComplaintHistoryRequest(
            this.filter.value?.dateFilter?.singleSelected?.let { it.from.convertDate(AppConfig.Server.DATE_IN_2_FORMAT) },
            this.filter.value?.dateFilter?.singleSelected?.let { it.to.convertDate(AppConfig.Server.DATE_IN_2_FORMAT) },
            "DataRej",
            "desc",
            this.filter.value?.statusFilter?.singleSelected
        )
        // Disposing the previous request first stops an older response from overwriting the list
        // after a newer fetch has started.
        dispose?.dispose()
        // The check `isDisposed != false` is true both when disposeStatuses is null and when it
        // has been disposed. So statuses are requested again only when the filter still lacks them
        // and no tracked status request is live.
        if (filter.value?.statusFilter == null && disposeStatuses?.isDisposed != false) {
            getComplaintStatuses()
        }
        dispose = Rest.apiOnline().getComplaintHistory(request)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { progressPositions.postValue(true) }
            .doAfterTerminate { progressPositions.postValue(false) }
            .subscribe({
                // A null response becomes an empty list, and null entries are dropped.
                val items = it?.filterNotNull() ?: emptyList()
                this.items.postValue(items)
            }, {
                // On failure the list is cleared rather than keeping the previous items.
                items.postValue(emptyList())
            })
    }

    fun fetchFromDb() {
        viewModelScope.launch {
            progressPositions.postValue(true)
            val fetchedList = SQLite.select()
                .from(ComplaintHistory::class.java)
                .queryList()
                .filterNotNull()
            items.postValue(fetchedList)
            progressPositions.postValue(false)
            val first = fetchedList.firstOrNull()
            // The date filter takes the saved range of the first row. For an empty table both
            // bounds fall back to 0L.
            initOfflineFilters(first?.saveDateFrom ?: 0L, first?.saveDateTo ?: 0L)
        }
    }

    private fun getComplaintStatuses() {
        disposeStatuses = Rest.apiOnline().getComplaintStatuses()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { progressStatuses.postValue(true) }
            .doAfterTerminate { progressStatuses.postValue(false) }
            .map { statuses ->
                statuses.filterNotNull()
            }
            .subscribe({ statuses ->
                filter.value?.let {
                    // The current filter is changed in place without posting, so filter observers
                    // are not notified by this assignment. The empty error handler leaves
                    // statusFilter null on failure.
                    it.statusFilter = OnlineFilter(statuses)
                }
            }, {})
    }

    fun initOnlineFilters() {
        filter.value?.apply {
            dateFilter?.select(
                DateSelection().apply {
                    // The default online range spans the last two weeks up to now.
                    from = Tools.Time.getTwoWeeksAgo()
                    to = Tools.Time.getNow()
                }
            )
        }
    }

    fun initOfflineFilters(dateFrom: Long, dateTo: Long) {
        filter.value?.apply {
            dateFilter?.select(
                DateSelection().apply {
                    this.from = dateFrom
                    this.to = dateTo
                }
            )
        }
    }

    fun clearFilters() {
        filter.value?.apply {
            statusFilter?.selectClear()
            dateFilter?.selectClear()
        }
        // Re-posting the same mutated instance makes observers read the cleared selections.
        filter.postValue(filter.value)
    }

    fun applyFilter(complaintFilter: ComplaintListFilter?) {
        if (complaintFilter != null) {
            // A null argument is ignored and the current filter stays.
            filter.postValue(complaintFilter)
        }
    }

    override fun onCleared() {
        // Both subscriptions are disposed so no callback posts to this view model after it is
        // cleared.
        dispose?.dispose()
        disposeStatuses?.dispose()
        super.onCleared()
    }
}

/*
 * Loads a promotion's deal header and positions from DealsRepository into LiveData and keeps the
 * manufacturer filter in step with the loaded positions. Requests run on the io scheduler, report
 * through progress, and post their results as side effects, so subscribers pass empty success
 * callbacks. Count changes are queued per ware in dealCountQueueMap and sent one at a time: each
 * finished save, good or failed, calls executeUpdateDealCount again until the map empties. Then
 * onQueueUpdateDealCountFinished either refetches the list after any error or reposts the list
 * patched in place.
 */
package com.mivivik.library.Modules.Deals.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.Modules.Deals.DealsRepository
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Rest.model.deal.DealPosition2
import com.mivivik.library.Rest.model.deal.SaveDealDataResponse
import com.inverce.mod.core.Log

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

import java.util.ArrayDeque

open class DealsDetailsViewModel : ViewModel() {

    var dispose = CompositeDisposable()
    /**
     * Kept apart from dispose so that refreshProductListFromServer can cancel list refreshes
     * without touching the initial load.
     */
    var disposeList = CompositeDisposable()

    val filter = MutableLiveData(DealDetailsFilter2())
    val progress = MutableLiveData<Boolean>()

    val promotionId = MutableLiveData<String>()
    val dealsHeader = MutableLiveData<DealHeader>()
    val dealPosition = MutableLiveData<List<DealPosition2>>()
    /**
     * Set by any failed save and reset only in onQueueUpdateDealCountFinished, so one failure in a
     * batch forces a full refetch.
     */
    var wasError: Boolean = false

    /**
     * Returns the promotion id, or an empty string when none is set
     */
    fun getPromotionIdString() = promotionId.value ?: ""

    fun refreshProductListFromServer() {
        // Disposes any refresh still in flight before starting a new one.
        disposeList.clear()
        dealPositionsRequest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.postValue(true) }
            .doAfterTerminate { progress.postValue(false) }
            .subscribe({}, {Log.e("DEALS", it.message ?: "")})
            .addTo(disposeList)
    }

    open fun fetchInitData() {
        // zipWith subscribes to both requests and fails if either fails; passing true rebuilds the
        // manufacturer filter from the fresh positions.
        val req = dealsHeaderRequest()
            .zipWith(dealPositionsRequest(true))

        req.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.postValue(true) }
            .doAfterTerminate { progress.postValue(false) }
            .subscribe ({}, {Log.e("DEALS", it.message ?: "")})
            .addTo(dispose)
    }

    private fun dealsHeaderRequest(): Single<DealHeader> {
        return DealsRepository
            .getDealHeader(getPromotionIdString())
            .doOnSuccess {
                dealsHeader.postValue(it)
            }
    }

    open fun dealPositionsRequest(fromInit: Boolean = false): Single<List<DealPosition2>> {
        return DealsRepository
            .getDealDetailsPositions(
                getPromotionIdString(),
                filter.value
            )
            .doOnSuccess { data ->
                dealPosition.postValue(data)
                // The filter object is mutated in place and not reposted here, so filter observers
                // see the new manufacturer list only on a later post.
                filter.value?.also { filter ->
                    if (fromInit || filter.manufacturer == null) {
                        // Manufacturers [A, null, A, B] give a filter over [A, B]; null data gives
                        // an empty one.
                        val distinctManufacturers =
                            data?.mapNotNull { it.manufacturer }?.distinct() ?: emptyList()
                        filter.manufacturer = OnlineFilterMulti(distinctManufacturers)
                    }
                }
            }
    }

    fun applyFilter(freshFilter: DealDetailsFilter2?) {
        // A null filter is ignored; postValue delivers on the main thread later, so filter.value
        // does not change at once.
        freshFilter?.also {
            filter.postValue(freshFilter)
        }
    }

    fun applySearchPhraseToFilter(text: String) {
        // Edits the current filter in place, then reposts the same object to notify observers.
        filter.value?.searchPhrase = text
        applyFilter(filter.value)
    }

    fun clearFilters() {
        filter.value?.apply {
            // Only the manufacturer selection is cleared; the sort option and search phrase keep
            // their values.
            manufacturer?.selectClear()
        }

        filter.postValue(filter.value)
    }

    /**
     * Keyed by ware id, or an empty string when the ware id is null, so all such wares share one
     * queue.
     */
    val dealCountQueueMap = mutableMapOf<String, ArrayDeque<Single<SaveDealDataResponse>>>()

    fun updateDealCount(deal: DealPosition2, newCount: Double) {
        val singleDealRequest = DealsRepository.saveDeal(deal, newCount)

        val key = deal.wareId ?: ""

        if(dealCountQueueMap[key] == null) {
            dealCountQueueMap[key] = ArrayDeque<Single<SaveDealDataResponse>>().apply {
                add(singleDealRequest)
            }
        } else {
            dealCountQueueMap[key]?.add(singleDealRequest)
        }

        executeUpdateDealCount()
    }

    fun executeUpdateDealCount() {
        // A save is in flight; its completion callback calls this method again, so the queued work
        // is picked up then.
        if(disposeSaveDealData != null) {
            return
        }

        dealCountQueueMap.filterValues { it.isEmpty() }

        if(!dealCountQueueMap.isNullOrEmpty()) {
            // only the latest queued request for a ware is sent
            val singleEntry = dealCountQueueMap.entries.firstOrNull()
            val key = singleEntry?.key
            val dealRequestQueue: Single<SaveDealDataResponse>? = singleEntry?.value?.last()
            key?.let {
                // The whole queue for the ware is dropped after its last request is taken, so
                // earlier counts for it are never sent.
                dealCountQueueMap.remove(it)
            }
            dealRequestQueue?.let { item ->
                disposeSaveDealData = item
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ returnedItem ->
                        disposeSaveDealData?.dispose()
                        // Cleared before recursing so that the next call does not see a save as
                        // still running.
                        disposeSaveDealData = null
                        applySaveDealResponseToDealList(returnedItem)
                        saveDealResult.postValue(true)
                        executeUpdateDealCount()
                    }, {
                        Log.e("DEALS", it?.message ?: "")
                        disposeSaveDealData?.dispose()
                        disposeSaveDealData = null
                        saveDealResult.postValue(false)
                        // Remembered so that the finished queue triggers a server refetch instead
                        // of trusting the patched list.
                        wasError = true
                        executeUpdateDealCount()
                    })
            } ?: executeUpdateDealCount()
        } else {
            onQueueUpdateDealCountFinished()
        }
    }

    /**
     * Patches every position with the matching ware id in place; observers are told only when the
     * queue finishes.
     */
    private fun applySaveDealResponseToDealList(response: SaveDealDataResponse) {
        dealPosition.value?.forEach {
            if(it.wareId == response.towarId) {
                it.orderedAmount = response.iloscZam
                it.value = response.value
                it.valueBrutto = response.valueBrutto
            }
        }
    }

    open fun onQueueUpdateDealCountFinished() {
        if(wasError) {
            wasError = false
            refreshProductListFromServer()
        } else {
            // Reposts the same list so that observers redraw the in-place changes.
            dealPosition.postValue(dealPosition.value)
        }
    }

    private var disposeSaveDealData: Disposable? = null
    val errorInfo = MutableLiveData<String>()
    val saveDealResult = MutableLiveData<Boolean>()
    var ignoreFilterUpdate = true

    override fun onCleared() {
        super.onCleared()
        dispose.clear()
        disposeList.clear()
        // Disposes a save still in flight so that its callback no longer runs.
        disposeSaveDealData?.dispose()
    }

}

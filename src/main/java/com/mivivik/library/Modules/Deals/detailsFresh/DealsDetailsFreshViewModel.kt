/*
 * Drives the detail screen for a fresh deal: it loads the header, bonus and positions together and
 * publishes them as LiveData. It also sends bonus-count saves and deal state changes through
 * DealsRepository. Saves pass through the list queue, guarded by disposableBonus, so at most one
 * save request runs at a time and only the newest pending one is sent. Every save and state change
 * reads dealBonus.value, so each one acts on whatever bonus was last posted. State changes drive
 * buttonProgress, other requests drive progress, and commonProgress is built from both.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivivik.library.R
import com.mivivik.library.getStr
import com.mivivik.library.liveDataLogicOR
import com.mivivik.library.Modules.Deals.DealsRepository
import com.mivivik.library.Modules.Deals.details.DealsDetailsViewModel
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Rest.model.deal.UpdateDealStateResponse
import com.inverce.mod.core.Log

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

class DealsDetailsFreshViewModel: DealsDetailsViewModel() {

    val freshHeader = MutableLiveData<DealHeader>()
    val dealBonus = MutableLiveData<DealBonus>()

    val buttonProgress = MutableLiveData<Boolean>()
    val commonProgress: LiveData<Boolean> = liveDataLogicOR(listOf(buttonProgress, this.progress))

    var previousStepCount: Int? = null
    var disposableBonus: Disposable? = null
    /**
     * Pending save requests, each a save zipped with a bonus fetch; only the last one is ever
     * subscribed and earlier ones are dropped when the list is cleared.
     */
    val list: MutableList<Single<DealBonus>> = mutableListOf()

    var isFruit = false

    override fun fetchInitData() {
        // The three requests run as one zipped Single, so any failure shows the refresh error
        // once; results are published in each request's doOnSuccess, which is why the final
        // success handler is empty.
        freshDealHeaderRequest()
                .zipWith(bonusRequest())
                .zipWith(dealPositionsRequest(fromInit = true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }
                .subscribe({ }, {
                    errorInfo.value = getStr(R.string.deal_refresh_fail_message)
                    Log.e("DEALS", it?.message ?: "")
                }).addTo(dispose)
    }

    private fun freshDealHeaderRequest(): Single<DealHeader> = DealsRepository.getDealFreshHeader(getPromotionIdString())
            .doOnSuccess {
                // A null header sets isFruit to false.
                isFruit = it?.isFreshFruit ?: false
                freshHeader.postValue(it)
            }

    private fun bonusRequest(): Single<DealBonus> = DealsRepository.getFreshBonus(getPromotionIdString())
            .doOnSuccess {
                // A plain fetch only posts when no save is queued or running, so it cannot
                // overwrite the value a pending save will publish.
                if(list.isEmpty() && disposableBonus == null)
                    dealBonus.postValue(it)
            }

    fun saveBonus(newCount: Double) {
        // The pair keeps only the fetched bonus, which is what the queue publishes when this save
        // completes.
        list.add(DealsRepository.saveBonus(dealBonus.value, newCount).zipWith(DealsRepository.getFreshBonus(getPromotionIdString())).map { it.second })
        executeSaveBonus()
    }

    fun saveBonusAndDeal(newCount: Double) {
        // This save bypasses the queue, and sendDeal starts only after it succeeds.
        DealsRepository.saveBonus(dealBonus.value, newCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }
                .subscribe({ sendDeal() }, {
                    errorInfo.value = getStr(R.string.error_occurred)
                    Log.e("DEALS", it?.message ?: "")
                })
                .addTo(dispose)
    }

    // Sends only the latest queued save; saves queued meanwhile run after it finishes.
    private fun executeSaveBonus() {
        if(disposableBonus != null) {
            Log.e("Deal Bonus", "during request, return")
            return
        }

        Log.e("Deal Bonus", "empty request list")
        if(list.isNotEmpty()) {
            // Example: three saves are queued while one is running; when it finishes, only the
            // third is sent and the other two are discarded.
            val request = list.last()
            list.clear()
            disposableBonus = request
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { progress.postValue(true) }
                    .doAfterTerminate { progress.postValue(false) }
                    .subscribe({
                        // Clearing disposableBonus first lets the recursive executeSaveBonus start
                        // the next request instead of returning early.
                        disposableBonus?.dispose(); disposableBonus = null
                        if(list.isEmpty()) {
                            dealBonus.postValue(it)
                        } else {
                            // A newer save arrived meanwhile, so this result is not posted.
                            executeSaveBonus()
                        }
                    }, {
                        // On error the next queued save still runs; if none is queued, dealBonus
                        // keeps its old value.
                        disposableBonus?.dispose(); disposableBonus = null; Log.e("DEALS", "error saving deal"); executeSaveBonus()
                    })
        }
    }

    override fun onQueueUpdateDealCountFinished() {
        super.onQueueUpdateDealCountFinished()
        // The refetched bonus is posted by bonusRequest's doOnSuccess, still subject to the queue
        // check.
        bonusRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ }, {
            Log.e("DEALS", it?.message ?: "")
        }).addTo(dispose)
    }

    fun cancelDeal() {
        // The state change is zipped with a bonus refetch; only the state response is kept,
        // because the bonus is posted inside bonusRequest.
        executeUpdateDealState(DealsRepository.cancelDeal(dealBonus.value).zipWith(bonusRequest()).map { it.first })
    }

    fun withDrawDeclaration() = cancelDeal()

    fun sendDeal() {
        executeUpdateDealState(DealsRepository.sendDeal(dealBonus.value).zipWith(bonusRequest()).map { it.first })
    }

    fun editDeal() {
        // Passing false skips the product-list refresh after entering edit mode.
        executeUpdateDealState(DealsRepository.editDeal(dealBonus.value).zipWith(bonusRequest()).map { it.first }, false)
    }

    fun cancelEdit() {
        executeUpdateDealState(DealsRepository.cancelEdit(dealBonus.value).zipWith(bonusRequest()).map { it.first })
    }

    private fun executeUpdateDealState(req: Single<UpdateDealStateResponse>, fetchProductsList: Boolean = true) {
        req.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { buttonProgress.postValue(true) }
                .doAfterTerminate { buttonProgress.postValue(false) }
                .subscribe({
                    if(it?.Success != true) {
                        // If Success is not true, the response's result text is shown, falling
                        // back to the generic error when result is null.
                        errorInfo.value = it.result ?: getStr(R.string.error_occurred)
                    }
                    if(fetchProductsList) {
                        refreshProductListFromServer()
                    }
                }, {
                    errorInfo.value = getStr(R.string.error_occurred)
                    if(fetchProductsList) {
                        refreshProductListFromServer()
                    }
                    Log.e("DEALS", it?.message ?: "")
                }).addTo(dispose)
    }

    fun isExpired() = freshHeader.value?.isExpired ?: false
    /**
     * Returns false when no bonus has been loaded.
     */
    fun isCounterBlocked() = dealBonus?.value?.counterBlocked(isExpired()) ?: false

    fun isEditButton(): Boolean {
        val bonus = dealBonus.value ?: return false

        // The explicit true/false comparisons make null flags hide the edit button.
        return bonus.editMode == false && bonus.isEdit == true && bonus.isSend == true
    }

    override fun onCleared() {
        super.onCleared()
        // disposableBonus is never added to dispose, so it is disposed here separately.
        disposableBonus?.dispose()
    }
}

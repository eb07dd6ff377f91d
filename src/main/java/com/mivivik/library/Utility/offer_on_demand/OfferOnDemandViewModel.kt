/*
 * Holds offer data for the UI in three LiveData fields and feeds them through RxJava requests to
 * OfferOnDemandRepository. fetchOfferOnDemand or fetchOfferStatus load the offer and map it to a
 * view state. When the offer is still being prepared, they start a 10 s timer that polls
 * checkOfferActualizationStatus. Polling continues until that reports finished or error, or the
 * user logs out. Three Disposable fields track the running work so onCleared and clearBeforeSync
 * can cancel it.
 */
package com.mivivik.library.Utility.offer_on_demand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemand
import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemandViewState
import com.mivivik.library.Rest.model.offer_on_demand.OfferStatus
import com.mivivik.library.Singletons.User.User
import com.inverce.mod.core.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class OfferOnDemandViewModel : ViewModel() {
    val offerOnDemand: MutableLiveData<OfferOnDemand?> = MutableLiveData()
    val offerOnDemandViewState: MutableLiveData<OfferOnDemandViewState> = MutableLiveData(OfferOnDemandViewState.OK)
    val offerActualizationStatus: MutableLiveData<OfferStatus?> = MutableLiveData()
    /**
     * Set by each fetchOfferOnDemand call; only the latest subscription is reachable for disposal.
     */
    var dispose: Disposable? = null
    var disposableTimer: Disposable? = null
    /**
     * Shared by fetchOfferStatus and checkOfferActualizationStatus, so while either request runs
     * the other returns without starting.
     */
    var statusDispose: Disposable? = null

    fun fetchOfferStatus() {
        Log.e("Offer", "checkOfferStatus")
        // An RxJava Single subscription reports disposed once it succeeds or fails, so this only
        // blocks while a request is still running; a timer tick arriving then is skipped.
        if (statusDispose != null && statusDispose?.isDisposed == false) {
            Log.e("Offer", "checkOfferStatus isDisposed == false")
            return
        }
        statusDispose = OfferOnDemandRepository.getOfferStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                offerOnDemand.postValue(it)
                postOfferOdDemandViewState(it)
                if (it.isStateToShowInProgressDialog()) {
                    startActualizationTimer()
                }
            }, {
                Log.e("Offer", "${it?.message ?: ""}")
            })
    }

    private fun checkOfferActualizationStatus() {
        Log.e("Offer", "checkOfferStatus")
        if (statusDispose != null && statusDispose?.isDisposed == false) {
            Log.e("Offer", "checkOfferStatus isDisposed == false")
            return
        }
        statusDispose = OfferOnDemandRepository.getOfferActualizationStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                offerActualizationStatus.postValue(it)
                // A status that is neither finished nor error changes nothing, so polling goes on
                // every 10 s.
                if (it.isFinished()) {
                    stopActualizationTimer()
                    offerOnDemandViewState.postValue(OfferOnDemandViewState.REFRESH_FINISHED)
                } else if (it.isFinishedError()) {
                    stopActualizationTimer()
                    offerOnDemandViewState.postValue(OfferOnDemandViewState.NO_OFFER)
                }
            }, {
                // A failed poll ends polling and shows the no-offer holder rather than retrying.
                stopActualizationTimer()
                offerOnDemandViewState.postValue(OfferOnDemandViewState.NO_OFFER)
                Log.e("Offer", "${it?.message ?: ""}")
            })
    }

    /**
     * Checks run in order, so an in-progress offer maps to DURING_REFRESH before the banner check
     * is tried. OFFER_EXPIRED becomes true only in the OK branch. For example, a no-CRM-offer
     * response posts NO_OFFER and sets it false.
     */
    fun postOfferOdDemandViewState(offerOnDemand: OfferOnDemand) {
        if (offerOnDemand.isStateToShowInProgressDialog()) {
            offerOnDemandViewState.postValue(OfferOnDemandViewState.DURING_REFRESH)
            User.OFFER_EXPIRED.setValue(false)
        } else if (offerOnDemand.isStateToShowNoCrmOfferBanner()) {
            offerOnDemandViewState.postValue(OfferOnDemandViewState.NO_OFFER)
            User.OFFER_EXPIRED.setValue(false)
        } else {
            offerOnDemandViewState.postValue(OfferOnDemandViewState.OK)
            User.OFFER_EXPIRED.setValue(true)
        }
    }

    private fun startActualizationTimer() {
        // Logged-out users get no polling, and any running timer is disposed.
        if (!User.getInstance().isLoggedIn) {
            stopActualizationTimer()
            return
        }
        // A live timer is kept so repeated fetches never stack pollers; one disposed by
        // stopActualizationTimer is replaced.
        if (disposableTimer != null && disposableTimer?.isDisposed == false) {
            return
        }
        // The first tick comes after 10 s, then every 10 s, delivered on the main thread. Each
        // tick checks login again, so logging out stops polling.
        disposableTimer = Observable
            .interval(10, 10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (User.getInstance().isLoggedIn) {
                    checkOfferActualizationStatus()
                } else {
                    stopActualizationTimer()
                }
            }
    }

    /**
     * Unlike fetchOfferStatus it has no running-request guard, so every call sends a new request.
     */
    fun fetchOfferOnDemand() {
        Log.e("TTTTTTTT", "fetchOfferOnDemand")
        // The view shows progress before the request starts. An error posts NO_OFFER.
        offerOnDemandViewState.postValue(OfferOnDemandViewState.DURING_REFRESH)
        dispose = OfferOnDemandRepository.getOfferOnDemand()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.e("TTTTTTTT", "fetchOfferOnDemand ok")
                offerOnDemand.postValue(response)
                if (response.isStateToShowInProgressDialog()) {
                    startActualizationTimer()
                }
                postOfferOdDemandViewState(response)
            }, {
                Log.e("TTTTTTTT", "fetchOfferOnDemand error")
                offerOnDemandViewState.postValue(OfferOnDemandViewState.NO_OFFER)
                Log.e("Offer", "${it?.message ?: ""}")
            })

    }

    private fun stopActualizationTimer() {
        // The field stays set; startActualizationTimer treats a disposed timer as absent.
        disposableTimer?.dispose()
    }

    fun isViewOnDemandVisible(): Boolean {
        // Reads the LiveData value directly, so a state still queued by postValue is not seen yet;
        // no value gives false.
        return offerOnDemandViewState.value?.isVisibleOnUiState() ?: false
    }

    override fun onCleared() {
        dispose?.dispose()
        statusDispose?.dispose()
        disposableTimer?.dispose()
        super.onCleared()
    }

    /**
     * Cancels the tracked requests and the timer but leaves the LiveData values as last posted.
     */
    fun clearBeforeSync() {
        stopActualizationTimer()
        dispose?.dispose()
        statusDispose?.dispose()
        disposableTimer?.dispose()
    }


}

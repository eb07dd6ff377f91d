/*
 * Loads a box's coupons on the io scheduler and posts them to couponsList, keeping the returned
 * title and icon as plain fields. progress starts as true and turns false once the load ends,
 * whether it succeeds or fails.
 */
package com.mivivik.library.Pages.bargainZonePage.couponsPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.DataSources.models.rest.bargainZone.ItemsWithTitleAndIcon
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Pages.bargainZonePage.BargainZoneRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class BargainZoneCouponsListPageViewModel : ViewModel() {

    var iconFromServer: String? = null
    var titleFromServer: String? = null
    var couponsList: MutableLiveData<List<Coupon>> = MutableLiveData()
    var progress: MutableLiveData<Boolean> = MutableLiveData(true)
    val disposable = CompositeDisposable()

    /**
     * When there is no box id, no request is made and a default-constructed ItemsWithTitleAndIcon
     * is emitted instead.
     */
    fun getStartedData(boxId: Int?) {
        (boxId?.let { BargainZoneRepository.getOccasionCoupons(it) }
            ?: Single.just(ItemsWithTitleAndIcon()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }
                .subscribe({ it ->
                    iconFromServer = it.icon
                    titleFromServer = it.title
                    // Posted after the title and icon are stored, since the page reads those
                    // fields from its couponsList observer.
                    couponsList.postValue(it.items)
                }, {
                }).addTo(disposable)
    }


    override fun onCleared() {
        super.onCleared()
        // Stops any pending load so its callbacks cannot update this view model after it is
        // cleared.
        disposable.dispose()
    }
}

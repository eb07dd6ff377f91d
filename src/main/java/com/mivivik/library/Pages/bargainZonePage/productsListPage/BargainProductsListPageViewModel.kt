/*
 * Loads one box's products, title and icon on an IO thread and hands them to the page. Items go
 * out through LiveData, while title and icon are plain fields that the page reads when the items
 * arrive. progress starts true and turns false after the load ends either way. Subscriptions are
 * held in a composite that is disposed when the view model is cleared.
 */
package com.mivivik.library.Pages.bargainZonePage.productsListPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.DataSources.models.rest.bargainZone.ItemsWithTitleAndIcon
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Pages.bargainZonePage.BargainZoneRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class BargainProductsListPageViewModel: ViewModel() {

    var items: MutableLiveData<List<ViewOffersModel>> = MutableLiveData()
    /**
     * Starts true so the spinner shows before any subscription runs.
     */
    var progress: MutableLiveData<Boolean> = MutableLiveData(true)
    var titleFromServer: String? = null
    var iconFromServer: String? = null
    val disposable = CompositeDisposable()

    /**
     * A null id makes no request and emits an empty ItemsWithTitleAndIcon instead. The error
     * handler is empty, so a failure leaves items unset and only turns progress off.
     */
    fun getStartedData(boxId: Int?
    ) {
        (boxId?.let { BargainZoneRepository.getOccasionProducts(it) } ?: Single.just(ItemsWithTitleAndIcon()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }
                .subscribe(
                        {
                            // The fields are set before items is posted, so the page observer
                            // already sees them.
                            iconFromServer = it.icon
                            titleFromServer = it.title
                            items.postValue(it.items)
                        },
                        {}
                ).addTo(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }
}

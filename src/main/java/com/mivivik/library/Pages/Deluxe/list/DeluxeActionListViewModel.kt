/*
 * Loads the deluxe promotion list for the user's business unit and contractor in the chosen sort,
 * and activates single promotions. Results leave through LiveData: items for the list, progress
 * for loading and promoActivationFinished for each activation outcome. A successful activation
 * refetches the list with the activated item, so the fetch can report whether it is now active,
 * and then requests a cart sync. All subscriptions share one CompositeDisposable, which is
 * disposed in onCleared.
 */
package com.mivivik.library.Pages.Deluxe.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.DataSources.DataSource.CONTRACTOR
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.mivivik.library.Rest.model.deluxe.DeluxeListSort
import com.mivivik.library.Rest.model.deluxe.DeluxeSort
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DeluxeActionListViewModel : ViewModel() {

    /**
     * Each fetchFromApi call reads this value, so set it before fetching.
     */
    var sort: DeluxeSort = DeluxeSort.DEFAULT
    val progress = MutableLiveData<Boolean>()
    val items = MutableLiveData<List<DeluxeItem>>()
    private var dispose = CompositeDisposable()
    val promoActivationFinished = MutableLiveData<Pair<DeluxeItem?, Boolean>>()

    fun fetchFromApi(deluxeItemAfterActivation: DeluxeItem? = null) {
        progress.postValue(true)
        // There is no observeOn here, so callbacks run on the io thread, which is why they use
        // postValue.
        val request = Rest.apiOnline().deluxeElements(User.getInstance().businessUnit, CONTRACTOR.get(), DeluxeListSort(sort))!!
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { progress.postValue(false) }
        request.subscribe({
            // keep only bonus items whose validity range covers the current time
            items.postValue(it?.filterNotNull()?.filter {
                if (it.bonusType != null) {
                    // Both ends of the range are inclusive. Items with a null bonusType are always
                    // dropped.
                    Tools.Time.getNow() in it.validFrom..it.validTo
                } else false
            } ?: listOf())

            if (deluxeItemAfterActivation != null) {
                // This searches the unfiltered response, so an expired item can still be reported.
                // If no item matches, the posted pair is null to false.
                val result = it?.find { it?.promotionId == deluxeItemAfterActivation.promotionId }
                promoActivationFinished.postValue(result to (result?.isActive ?: false))
            }
        }) {
            // On error the list is emptied, but no activation result is posted.
            items.postValue(listOf())
        }.addTo(dispose)
    }

    fun activatePromotion(deluxeItem: DeluxeItem?) {
        deluxeItem?.promotionId?.let { id ->
            Rest.apiOnline().deluxeActivate(id, CONTRACTOR.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { progress.postValue(true) }
                    .doAfterTerminate { progress.postValue(false) }
                    .doOnSuccess {
                        fetchFromApi(deluxeItem)
                        CartSyncManager.sync {
                            CartManager.socket?.send { sendForceSync() }
                        }
                    }
                    .subscribe({}) {
                        it.printStackTrace()
                        // On failure the requested item is posted with false.
                        promoActivationFinished.postValue(deluxeItem to false)
                    }
                    .addTo(dispose)
        }

    }

    override fun onCleared() {
        dispose.dispose()
        super.onCleared()
    }

    fun detach() {
        // LiveData replays its last value to new observers. Clearing it means a later observer
        // gets null instead of the previous outcome. Setting value needs the main thread.
        promoActivationFinished.value = null
    }

}

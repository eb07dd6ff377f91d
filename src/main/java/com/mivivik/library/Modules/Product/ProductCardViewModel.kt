/*
 * Keeps the offer shown on a product card in LiveData and loads it from ProductRepository by
 * wareId and a fair flag. It also fetches the short validity from the network into a second
 * LiveData. wareId is read from the currently loaded offer, so refreshOffer() and the favourite
 * methods act on whichever offer refreshOffer(wareId, isFair) last stored. Rx subscriptions are
 * gathered in one CompositeDisposable and cleared with the ViewModel.
 */
package com.mivivik.library.Modules.Product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Rest.model.ShortValidity

import com.inverce.mod.core.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ProductCardViewModel<T> : ViewModel() where T: OffersModel, T: OffersExtra {

    val repository = ProductRepository<T>()
    val offersModel = MutableLiveData<T?>()
    val shortValidity = MutableLiveData<ShortValidity>()
    private val dispose = CompositeDisposable()
    private var isFair = false

    /**
     * Falls back to an empty string when no offer is loaded, which isFavourite and
     * deleteFromFavourite check before touching the repository.
     */
    val wareId get() = offersModel.value?.wareId ?: ""

    fun getOffer(): T? {
        return offersModel.value
    }

    fun isFair(): Boolean {
        return this.isFair
    }

    fun setFair(fair: Boolean) {
        this.isFair = fair
    }

    /**
     * Result arrives asynchronously; errors are only logged, so shortValidity keeps its previous
     * value on failure.
     */
    fun getShortValidity() {
        repository.getShortValidity(wareId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { shortValidity.postValue(it) },
                { Log.e("Product", "getShortValidity error $it") }
            ).addTo(dispose)
    }

    fun refreshOffer() {
        refreshOffer(wareId, isFair)
    }

    /**
     * Runs the database query synchronously and assigns LiveData with setValue, so this must be
     * called on the main thread; a null wareId or a miss stores null.
     */
    fun refreshOffer(wareId: String?, isFair: Boolean): T? {
        offersModel.value = repository.getOffersModel(wareId, isFair)
        this.isFair = isFair
        return offersModel.value
    }

    fun isFavourite(): Boolean {
        if (wareId.isEmpty()) return false
        return repository.isFavourite(wareId)
    }

    override fun onCleared() {
        super.onCleared()
        dispose.clear()
    }

    fun deleteFromFavourite() {
        if (wareId.isEmpty()) return
        repository.deleteFromFavourite(wareId)
    }

    fun addToFavourite() {
        repository.addToFavourite(wareId)
    }

}

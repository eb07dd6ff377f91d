/*
 * Holds the state of an offer list screen. It picks one of five list modes from the constructor
 * params, selects the matching filter set as filters, and posts the filtered results to the
 * elements LiveData. Filter sets call back through onChanged to reload results and through
 * onHashChanged to start a debounced category prefetch. In template mode, offer ids are fetched
 * from OfferRepository on an io thread, then a new template filter set is built and its callbacks
 * are attached again before loading. Offline reloads are merged so that only one runs at a time,
 * and subscriptions are dropped in onCleared.
 */
package com.mivivik.library.Modules.Offer.normal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.ShowOfferFilters
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.Core.search_filters.standard.CategoryPimFilter
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Offer.BulletinData
import com.mivivik.library.Modules.Offer.IdsBulletinFilter
import com.mivivik.library.Modules.Offer.OfferFavouritesFilters
import com.mivivik.library.Modules.Offer.OfferFilterStorage
import com.mivivik.library.Modules.Offer.TemplateIdFilters
import com.mivivik.library.Utility.filtering.v2.utils.EasyDeBounce
import com.inverce.mod.core.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class OfferListFragmentViewModel(val params: OfferAdditionalParams) : ViewModel() {

    /**
     * refreshing and refreshingPending are read and written only under synchronized(this) in
     * showOfflineResults. Together they allow one running offline load plus one queued rerun.
     */
    var refreshing: Boolean = false
    var refreshingPending: Boolean = false

    /**
     * Set once in init; templatesFilterOnChanged reads it later to choose which ids to reload
     * with.
     */
    var mode = OffersListMode.REGULAR

    var progress = MutableLiveData<Boolean>()

    var dispose = CompositeDisposable()

    val offlineFilters = OfferFilters()

    val favouritesFilters = OfferFavouritesFilters()
    /**
     * Replaced in WHITE_LIST mode and after a template id lookup, so any callback set on an older
     * instance is lost with it.
     */
    private var templatesFilters = TemplateIdFilters(null)

    val offerIds = MutableLiveData<List<String>>()

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Points at the filter set that matches mode; the cast in currentWaresDrawnRecommendations
     * depends on its current type.
     */
    var filters: FiltersSource<ViewOffersModel> = offlineFilters
    val elements = MutableLiveData<List<Any>>()

    val phrase = MutableLiveData<String>()

    init {
        // The checks run in this order and the first match wins. For example, params with
        // isFavourite true and a non-empty whiteList give FAVOURITE, and a whiteList wins over
        // bulletinParams or templateId.
        mode = when{
            params.isFavourite -> OffersListMode.FAVOURITE
            params.whiteList.isNullOrEmpty().not() -> OffersListMode.WHITE_LIST
            params.bulletinParams.isNotNullOrEmpty() -> OffersListMode.WHITE_LIST_BULLETIN
            params.templateId.isNullOrEmpty().not() -> OffersListMode.TEMPLATE
            else -> OffersListMode.REGULAR
        }

        when (mode) {
            OffersListMode.REGULAR -> {
                filters = offlineFilters
                applyStoredFilters()
                // In REGULAR mode, any bulletin id filter carried over in the offline set is
                // cleared before the first load.
                offlineFilters.allFilters.filterIsInstance<IdsBulletinFilter>()
                        .firstOrNull()?.clear()
                showOfflineResults()
            }
            OffersListMode.FAVOURITE -> {
                filters = favouritesFilters
                showFavouriteResults()
            }
            OffersListMode.WHITE_LIST -> {
                // The white-list filter set is built here, before the hash callback is attached
                // below, so the new instance receives that callback.
                templatesFilters = TemplateIdFilters(params.whiteList)
                filters = templatesFilters
                fetchProductsTemplate(params.whiteList)
            }
            OffersListMode.WHITE_LIST_BULLETIN -> {
                offlineFilters
                        .allFilters
                        .filterIsInstance<IdsBulletinFilter>()
                        .firstOrNull()?.applyParams(BulletinData(params.bulletinParams.whiteListBulletin, params.bulletinParams.bulletinId))
                filters = offlineFilters
                showOfflineResults()
            }
            OffersListMode.TEMPLATE -> {
                filters = templatesFilters
                getOfferIdsByTemplateId(params.templateId)
            }
        }

        // Change callbacks are attached only after the branch above, so the first results come
        // from the explicit load calls in each branch.
        offlineFilters.onChanged = { showOfflineResults() }
        favouritesFilters.onChanged = { showFavouriteResults() }

        // These lambdas use deBouncePrefetch, which is initialised after this init block. They
        // must not fire before that property is set; they only run later, when a filter hash
        // changes.
        offlineFilters.onHashChanged= { deBouncePrefetch.invoke(Any()) }
        favouritesFilters.onHashChanged= { deBouncePrefetch.invoke(Any()) }
        templatesFilters.onHashChanged= { deBouncePrefetch.invoke(Any()) }

        // Sets onChanged on whichever template filter set is current after the branch above.
        templatesFilterOnChanged()
    }

    /**
     * Hash changes from all filter sets feed into this one delegate, which is built with 350L and
     * a block that calls prefetch.
     */
    val deBouncePrefetch by EasyDeBounce<Any>(350L) { prefetch() }

    private fun showFavouriteResults() {
        isLoading.postValue(false)
        favouritesFilters.elementsAsync {
                elements -> this.elements.postValue(if(elements.isEmpty()) emptyList() else elements)
        }
    }

    /**
     * Merges reloads: a call that arrives while a load is running only sets refreshingPending and
     * returns. For example, three calls during one load lead to one extra load when it finishes,
     * not three.
     */
    private fun showOfflineResults() {
        synchronized(this) {
            if (this.refreshing) {
                this.refreshingPending = true
                return
            } else this.refreshing = true
        }
        offlineFilters.elementsAsync {
            elements -> this.elements.postValue(if(elements.isEmpty()) emptyList() else elements)

            // The flags are reset inside the lock, but the rerun happens outside it, so the
            // recursive call can take the lock again.
            var showAgain = false
            synchronized(this){
                this.refreshing = false
                if(refreshingPending){
                    this.refreshingPending = false
                    showAgain = true
                }
            }
            if(showAgain){
                showOfflineResults()
            }
        }
    }

    private fun fetchProductsTemplate(whiteList: List<String>?) {
        isLoading.postValue(false)
        templatesFilters.elementsAsync {
            elements -> this.elements.postValue(if(elements.isEmpty()) emptyList() else elements)
        }
    }

    private fun getOfferIdsByTemplateId(templateId: String?) {
        // A null or empty id skips the network call and loads through the current template
        // filters.
        if (templateId.isNullOrEmpty()) {
            fetchProductsTemplate(emptyList())
            return
        }
        OfferRepository.getOfferIdListByTemplateId(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.postValue(true) }
                .doAfterTerminate { progress.postValue(false) }
                .subscribe({ list ->
                    offerIds.postValue(list)
                    // A fresh filter set has no callbacks, so onChanged and onHashChanged are
                    // attached again before the first load.
                    templatesFilters = TemplateIdFilters(list)
                    filters = templatesFilters
                    templatesFilterOnChanged()
                    templatesFilters.onHashChanged = { deBouncePrefetch.invoke(Any()) }
                    fetchProductsTemplate(list)
                }, { e ->
                    Log.e("OfferListIdsByTempId", e?.message ?: "")
                })
                .addTo(dispose)
    }

    private fun templatesFilterOnChanged(){
        // WHITE_LIST reloads with the constructor white list, and TEMPLATE reloads with the last
        // fetched offerIds; other modes ignore template changes.
        templatesFilters.onChanged = {
            when(mode){
                OffersListMode.WHITE_LIST -> {
                    fetchProductsTemplate(params.whiteList)
                }
                OffersListMode.TEMPLATE -> {
                    fetchProductsTemplate(offerIds.value)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only offlineFilters are stored and restored; favourite and template selections are not kept
     * by these methods.
     */
    fun storeFilters() = OfferFilterStorage.storeOfflineFilters(offlineFilters)
    fun applyStoredFilters() {
        Log.e("TTTTTT", "apply stored filters offer")
        OfferFilterStorage.applySelectionStoredOfflineFilters(offlineFilters)
    }

    fun prefetch(){
        // Prefetches only the first CategoryPimFilter of the offline set, whatever mode is active.
        offlineFilters.allFilters.filterIsInstance<CategoryPimFilter>().firstOrNull()?.prefetch()
    }

    /**
     * filters must be a ShowOfferFilters when this is called, otherwise the cast throws
     * ClassCastException.
     */
    fun currentWaresDrawnRecommendations(adapterItems: List<Any>) =
            (filters as ShowOfferFilters).currentWaresDrawnRecommendations(adapterItems)

    override fun onCleared() {
        // Disposes the template id subscription so its callbacks do not post after the ViewModel
        // is cleared.
        dispose.clear()
        super.onCleared()
    }
}

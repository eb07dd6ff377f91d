/*
 * Drives a promotion details screen. It loads the promotion info and its check status from the
 * online API into LiveData, and it pages the promotion's products into a local table tagged with
 * this instance's hash. It rebuilds the offer list by joining that table with stored offers.
 * fetchFromApi lets only one info/check fetch run at a time and keeps a single pending rerun, and
 * both cart refresh events and promotion activation feed into it. init must run first to set
 * promotionId and the filter, attach and detach manage event bus listeners, clean deletes stored
 * rows, and onCleared drops subscriptions.
 */
package com.mivivik.library.Pages.Deluxe.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.onBg
import com.mivivik.library.onUi
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.Deluxe.details.utils.LoadMoreRequester
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.Rest.model.deluxe.DeluxeFilter
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.mivivik.library.Rest.model.deluxe.DeluxeOffersModel
import com.mivivik.library.Rest.model.deluxe.DeluxeOffersModel_Table
import com.mivivik.library.Rest.model.deluxe.DeluxeProductsRequest
import com.mivivik.library.Rest.model.deluxe.OnlineDeluxeFilters
import com.mivivik.library.Rest.model.deluxe.PaginationOptions
import com.mivivik.library.Singletons.User.User
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.UUID

class DeluxeActionDescriptionViewModel : ViewModel(),
    RefreshSmallCartListener, DeluxeItemUpdateCountListener, LoadMoreRequester.LoadMore,
    SyncCartFinishedEvent {

    /**
     * Set in doOnSubscribe and cleared in doAfterTerminate under the same lock as fetchFromApi, so
     * calls made meanwhile are queued as a rerun instead of running in parallel.
     */
    private var fetchIsRunning = false
    // Fetch (info, check) requested while another fetch was still running
    private var fetchReRun: Pair<Boolean, Boolean>? = null
    /**
     * OR-ed across queued calls and reset only when handed to the rerun, so a pending activation
     * refresh is not lost when a later plain refresh overwrites fetchReRun.
     */
    private var fetchReRunAfterActivation = false
    /**
     * Last value handled by onSmallCartRefreshed; a repeat that isEqual reports as the same skips
     * the refetch.
     */
    private var lastRefreshedCartValue: CartValue? = null
    private var dispose = CompositeDisposable()
    /**
     * Kept apart from dispose so clearProductRequests can cancel paging without cancelling info,
     * check or activation calls.
     */
    private var disposeProductRequests = CompositeDisposable()

    /**
     * Random per instance, created on first use; tags this screen's DeluxeOffersModel rows so they
     * can be queried and deleted without touching rows written by other instances.
     */
    val hash by lazy { UUID.randomUUID().toString() }
    /**
     * "-1" is what init stores when it is given a null id.
     */
    var promotionId: String = "-1"

    var filter: MutableLiveData<DeluxeFilter> = MutableLiveData()
    val progress = MutableLiveData<Boolean>()
    val onCartSync = MutableLiveData<Boolean>()

    val item = MutableLiveData<DeluxeItem>(DeluxeItem())
    val check = MutableLiveData<DeluxeCheck>(DeluxeCheck())
    val products = MutableLiveData<List<DeluxeOffersModel>>()
    val productsOffer = MutableLiveData<List<ViewOffersModel>>()
    val deluxeOnlineFilter = MutableLiveData<OnlineDeluxeFilters>(OnlineDeluxeFilters())
    val anyCountChangeMade = MutableLiveData<Boolean>(false)
    val promoActivationFinished = MutableLiveData<Boolean>()
    val productCount = MutableLiveData<Int>()
    /**
     * Ware ids of the first loaded product page, filled only while the list is empty; they pick
     * which basket items are regrouped after activation.
     */
    var initWareIds: MutableLiveData<List<String>> = MutableLiveData(emptyList())
    val fulfilmentDialogShow = MutableLiveData<Boolean>()


    /**
     * Gets this view model as its LoadMore callback, so its page requests land in loadMore;
     * refreshFilters resets it and asks for the first page again.
     */
    val loadMoreRequester = LoadMoreRequester(this)

    /**
     * The filter is replaced only when its promotionId differs, so filters survive a repeat init
     * for the same promotion; onChanged reposts the same filter object so observers see edits made
     * in place.
     */
    fun init(id: String?, extra: DeluxeItem?) = onUi {
        this.promotionId = id ?: "-1"
        // A null extra keeps the item already held.
        this.item.value = extra ?: this.item.value
        if (filter.value?.promotionId != this.promotionId) {
            filter.value = DeluxeFilter(this.promotionId)
        }
        filter.value?.onChanged = {
            filter.postValue(filter.value)
        }
        fetchFromApi()
    }

    @Synchronized
    private fun fetchFromApi(
        shouldFetchInfo: Boolean = true,
        shouldFetchCheck: Boolean = true,
        refreshAfterActivation: Boolean = false
    ) {
        // Only the most recent request made while a fetch is running is kept, and it replaces any
        // earlier one. A pending refreshAfterActivation is carried over to the rerun.
        if (fetchIsRunning) {
            // Example: (false, true) then (true, true) arrive during a fetch; only (true, true)
            // runs afterwards and the first request is dropped.
            fetchReRun = shouldFetchInfo to shouldFetchCheck
            fetchReRunAfterActivation = fetchReRunAfterActivation || refreshAfterActivation
            return
        }

        when {
            // zip emits only after both calls succeed; each one falls back to the current LiveData
            // value on error.
            shouldFetchCheck && shouldFetchInfo -> {
                Single.zip(fetchInfo(), fetchCheck(refreshAfterActivation), ::Pair)
            }
            shouldFetchInfo -> {
                fetchInfo()
            }
            // Check-only path, used by onSmallCartRefreshed through fetchFromApi(false).
            shouldFetchCheck -> {
                fetchCheck(refreshAfterActivation)
            }
            else -> return
        }.subscribeOn(Schedulers.io())
            .doOnSubscribe {
                progress.postValue(true)
                // doOnSubscribe sits below subscribeOn, so it runs on the calling thread inside
                // this synchronized method, and a concurrent call already sees the flag.
                fetchIsRunning = true
            }
            .doAfterTerminate {
                progress.postValue(false)
                synchronized(this@DeluxeActionDescriptionViewModel) {
                    fetchIsRunning = false

                    // The rerun is started while still holding the monitor; the lock is reentrant,
                    // so the nested synchronized call does not block.
                    fetchReRun?.apply {
                        fetchReRun = null
                        val afterActivation = fetchReRunAfterActivation
                        fetchReRunAfterActivation = false
                        fetchFromApi(first, second, afterActivation)
                    }
                }
            }
            .subscribe({ }, { it.printStackTrace() })
            .addTo(dispose)
    }

    private fun fetchInfo() = Rest.apiOnline().deluxeInfo(
        promoId = promotionId,
        contractorId = DataSource.CONTRACTOR.get()
    ).onErrorReturn {
        // On error the current item is emitted again, so a zipped fetch can still complete.
        item.value
    }.doOnSuccess {
        // Stamps the response with the promotion id it was requested for.
        it?.promotionId = promotionId
        item.postValue(it)
    }

    /**
     * Shows the dialog only when an earlier check exists, the new one has bonusMet and its bonus
     * count rose, e.g. old bonuses 1, new 2.
     */
    private fun checkFulfilmentDialog(oldCheck: DeluxeCheck?, newCheck: DeluxeCheck?) {
        newCheck?.let { new ->
            oldCheck?.let { old ->
                if (old.basketValueTarget == 0.0 && old.indexesRequired == 0 && old.basketValueTarget == 0.0)
                    return

                if (new.bonusMet && new.bonuses > old.bonuses) {
                    fulfilmentDialogShow.postValue(true)
                }
            }
        }
    }

    private fun fetchCheck(refreshAfterActivation: Boolean) =
        Rest.apiOnline().deluxeCheck(
            promoId = promotionId,
            contractorId = DataSource.CONTRACTOR.get(),
            deactivatePromotion = false
        )!!.onErrorReturn {
            check.value
        }.doOnSuccess {
            // Compared before posting, while check.value still holds the previous result.
            checkFulfilmentDialog(check.value, it)

            check.postValue(it)

            // Only the fetch started after activation reports isActive to promoActivationFinished.
            if (refreshAfterActivation) {
                promoActivationFinished.postValue(it?.isActive)
            }
        }


    /**
     * Requests a check with deactivatePromotion set to true and ignores the result; the returned
     * Disposable is also held in dispose.
     */
    fun fetchCheckToValidateIcons(): Disposable {
        return Rest.apiOnline()
            .deluxeCheck(
                promoId = promotionId,
                contractorId = DataSource.CONTRACTOR.get(),
                deactivatePromotion = true
            )!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })
            .addTo(dispose)
    }

    /**
     * On success it regroups the basket and then refetches with refreshAfterActivation, so the
     * screen learns isActive from the new check; on error it posts false at once.
     */
    fun activatePromotion() {
        Rest.apiOnline().deluxeActivate(
            promoId = promotionId,
            contractorId = DataSource.CONTRACTOR.get()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progress.postValue(true)
            }
            .doAfterTerminate {
                progress.postValue(false)
            }
            .doOnSuccess {
                mergeCartAfterPromoActivationAndSend18()
                fetchFromApi(refreshAfterActivation = true)
            }.subscribe({ }, {
                it.printStackTrace()
                promoActivationFinished.postValue(false)
            })
            .addTo(dispose)
    }

    /**
     * Moves basket items whose wareId is in initWareIds, for the current contractor login, into
     * group "DLX" with this promotion id, stamping both edit timestamps with one time. An empty
     * initWareIds matches no rows. After the cart sync, the socket, if present, is asked for a
     * forced sync.
     */
    private fun mergeCartAfterPromoActivationAndSend18() {
        val currentTime = Date().time
        SQLite.update(BasketItem::class.java)
            .set(
                BasketItem_Table.groupType.eq("DLX"),
                BasketItem_Table.groupId.eq(promotionId),
                BasketItem_Table.lastEditTimestamp.eq(currentTime),
                BasketItem_Table.lastEditTimestampOffline.eq(currentTime)
            )
            .where(
                BasketItem_Table.wareId.`in`(initWareIds.value ?: emptyList()),
            )
            .and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .execute()


        CartSyncManager.sync {
            CartManager.socket?.send {
                sendForceSync()
            }
        }
    }

    fun refreshFilters() = onUi {
        Log.e("TTTT", "RESET FILTERS")
        // In-flight pages are cancelled first so a stale page cannot append to the cleared list.
        clearProductRequests()
        products.value = null
        products.value = null

        SQLite.delete().from(DeluxeOffersModel::class.java)
            .where(DeluxeOffersModel_Table.deluxeHash.eq(hash)).execute()

        // Paging restarts from skip 0, since products is now null.
        loadMoreRequester.reset()
        loadMoreRequester.requestLoadMore()
    }

    override fun loadMore(loaded: (Int?) -> Unit) {
        // Each page is 100 items, skipping what is already held: with 200 loaded, the request uses
        // skip 200.
        val current = products.value ?: emptyList()
        val publicFilter = filter.value ?: DeluxeFilter(promotionId)

        Log.w("Deluxe", "Requested fetch more ${current.size}")

        DeluxeProductsRequest(publicFilter, PaginationOptions(100, skip = current.size)).let {
            Rest.apiOnline().deluxeProducts(
                pagination = it,
                promotionId = promotionId,
                bu = User.getInstance().businessUnit,
                contractorId = DataSource.CONTRACTOR.get()
            )!!
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progress.postValue(true)
            }
            .doAfterTerminate {
                progress.postValue(false)
            }
            .subscribe({
                // A null response reports failure and leaves totals untouched.
                if (it == null) {
                    loaded(null)

                } else if (it.items == null) {
                    // A response with no items counts as an empty result: total 0, and
                    // refreshProducts(empty, empty) returns 0.
                    loadMoreRequester.total = 0
                    productCount.postValue(0)

                    deluxeOnlineFilter.postValue(deluxeOnlineFilter.value?.createDeluxeFiltersFromResponse(publicFilter, null))
                    loaded(refreshProducts(emptyList(), emptyList()))

                } else {
                    loadMoreRequester.total = it.totalCount
                    productCount.postValue(it.totalCount ?: 0)
                    // Reports the merged size, e.g. 100 held plus 37 new gives 137.
                    loaded(refreshProducts(current, it.items))

                    Log.e("TTTT", "deluxeOnlineFilter post from request")
                    deluxeOnlineFilter.postValue(deluxeOnlineFilter.value?.createDeluxeFiltersFromResponse(publicFilter, it.searchResponse))

                    // Filled only from the first page, while no ids are stored yet.
                    if (initWareIds.value == null || initWareIds.value.isNullOrEmpty()) {
                        initWareIds.postValue(it.items.map { item->  item.deluxeWareId })
                    }
                }
            }, {
                it.printStackTrace()
                // Reports failure with null, the same as a null response.
                loaded(null)
            }).addTo(disposeProductRequests)
    }

    /**
     * New items get hash and order continuing from the old size: with 100 held, the new ones get
     * 100, 101 and so on. They are saved before the offer join is rebuilt, so the join can see
     * them.
     */
    @Synchronized
    fun refreshProducts(oldItems: List<DeluxeOffersModel>, addItems: List<DeluxeOffersModel>): Int {
        val merged = oldItems + addItems
        val currentOrder = oldItems.size

        addItems.forEachIndexed { i, it->
            it.deluxeHash = hash
            it.deluxeOrder = currentOrder + i
        }

        DB.saveInDbAsSingleColumn(DeluxeOffersModel::class.java, addItems)
        refreshOfferProducts()

        products.postValue(merged)
        return merged.size
    }

    /**
     * The inner join drops offers that have no matching stored ViewOffersModel row; results are
     * ordered by deluxeOrder ascending, matching page order.
     */
    private fun refreshOfferProducts() = onBg {
        val data = SQLite.select()
            .from(ViewOffersModel::class.java)
            .innerJoin(DeluxeOffersModel::class.java)
            .on(ViewOffersModel_ViewTable.wareId.eq(DeluxeOffersModel_Table.deluxeWareId))
            .where(DeluxeOffersModel_Table.deluxeHash.eq(hash))
            .orderBy(DeluxeOffersModel_Table.deluxeOrder, true)
            .queryList()

        productsOffer.postValue(data)
    }


    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a fresh one is needed
     * before new page requests.
     */
    private fun clearProductRequests() {
        disposeProductRequests.dispose()
        disposeProductRequests = CompositeDisposable()
    }

    /**
     * Must be paired with detach so the event bus does not keep calling this instance.
     */
    fun attach() {
        Event.Bus.register(RefreshSmallCartListener::class.java, this)
        Event.Bus.register(DeluxeItemUpdateCountListener::class.java, this)
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
    }

    fun detach() {
        Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
        Event.Bus.unregister(DeluxeItemUpdateCountListener::class.java, this)
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)

        // Cleared so a re-attached observer does not receive a stale activation result.
        promoActivationFinished.value = null
    }

    /**
     * Empties the screen state and deletes this instance's stored product rows; the subscriptions
     * stay active.
     */
    fun clean() {
        this.products.value = null
        this.productsOffer.value = null

        this.item.value = null
        this.check.value = null
        this.filter.value = null

        SQLite.delete()
            .from(DeluxeOffersModel::class.java)
            .where(DeluxeOffersModel_Table.deluxeHash.eq(hash))
            .execute()

    }

    override fun onCleared() {
        super.onCleared()
        dispose.dispose()
        // Replaced because the disposed container would dispose any later additions.
        dispose = CompositeDisposable()

        clearProductRequests()
    }

    /**
     * When the value changes, it hides the fulfilment dialog and runs a check-only refetch twice:
     * once now and once more through onBg(1000). A fetch already running turns these calls into
     * the pending rerun.
     */
    override fun onSmallCartRefreshed(cartValue: CartValue?, isFair: Boolean) {
        if (lastRefreshedCartValue?.isEqual(cartValue) == true) {
            Log.v("Deluxe", "No need to refresh same value")
            return
        }
        Log.v("Deluxe", "onSmallCartRefreshed")
        lastRefreshedCartValue = cartValue
        fulfilmentDialogShow.postValue(false)
        fetchFromApi(false)
        onBg(1000) {
            fetchFromApi(false)
        }
    }

    override fun onDeluxeItemCountUpdate() {
        // Only flags that a count changed; it does not refetch anything.
        anyCountChangeMade.postValue(true)
    }

    /**
     * Keeps sort, search and category, unlike the two methods below.
     */
    fun clearFilters() {
        filter.value?.apply {
            assortment = ""
            capacity = listOf()
            brand = ""
            ownBrand = ""
            manufacturer = ""
        }
    }

    /**
     * Keeps only search, the phrase.
     */
    fun clearAllFiltersWithoutPhrase() {
        filter.value?.apply {
            sort = SortBy.DEFAULT
            category = ""
            assortment = ""
            capacity = listOf()
            brand = ""
            ownBrand = ""
            manufacturer = ""
        }
    }

    fun clearAllFilters() {
        filter.value?.apply {
            sort = SortBy.DEFAULT
            search = ""
            category = ""
            assortment = ""
            capacity = listOf()
            brand = ""
            ownBrand = ""
            manufacturer = ""
        }
    }

    /**
     * Copies each single selection from the online filter into the filter, using "" when nothing
     * is selected; capacity goes through getCapacityNamesToSend. Nothing happens if either
     * LiveData is empty.
     */
    fun applySelectionToOnlineFilter() {
        Log.e("TTTT", "filter post applySelectionToOnlineFilter")
        deluxeOnlineFilter.value?.apply onlineFilter@{
            filter.value?.apply {
                brand = this@onlineFilter.brand?.singleSelected ?: ""
            }
            filter.value?.apply {
                manufacturer = this@onlineFilter.manufacturer?.singleSelected ?: ""
            }
            filter.value?.apply {
                assortment = this@onlineFilter.assortment?.singleSelected ?: ""
            }
            filter.value?.apply {
                capacity = this@onlineFilter.getCapacityNamesToSend(this@onlineFilter.capacity?.selected)
            }
            filter.value?.apply {
                ownBrand = this@onlineFilter.ownBrand?.singleSelected ?: ""
            }

        }
        Log.e("TTTT", "deluxeOnlineFilter applySelectionToOnlineFilter")
    }


    /**
     * Forwards the cart sync result to the UI.
     */
    override fun onCartSyncFinished(success: Boolean) {
        onCartSync.postValue(success)
    }
}

/*
 * Backs an order-summary screen: it loads basket contents grouped into assortment order items,
 * tracks which assortment/department groups are checked, and derives totals, submit-button state
 * and upsell offers from that selection. Network and database work runs through RxJava on the IO
 * scheduler or the IM background executor, and results reach the UI through LiveData and
 * StateFlow. init replaces the repository, so anything called before it uses a default
 * OrderRepository. The usual path is refreshDataDb filling data and checkedIds, setChecked
 * changing the selection, and executeOrderRequest or saveOrder consuming the selected items.
 */
package com.mivivik.library.Pages.BasketPage.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.load.DbParserKt
import com.mivivik.library.DataSources.models.internal.Worth
import com.mivivik.library.DataSources.models.rest.OrderRequest
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.models.stored.Contractor_Table
import com.mivivik.library.DataSources.models.stored.LogisticsAddress
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems_Table
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.Offer.LastOrderRepository
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.StandardQueueListener
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.services.ClickService
import com.mivivik.library.Pages.BasketPage.summary.repository.OrderRepository
import com.mivivik.library.Pages.BasketPage.summary.repository.SavedOrderRepository
import com.mivivik.library.Pages.MinLogStatsPage.MinLogRepository
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.MinLogItem
import com.mivivik.library.Rest.model.currentKhBodyWithBUSingle
import com.mivivik.library.Rest.model.upsell.UpsellResponse
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.SingleLiveEvent
import com.mivivik.library.Utility.Tools
import com.mivivik.library.liveDataLogicOR
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.verification.Conditions
import com.inverce.mod.processing.Job
import com.inverce.mod.processing.ProcessingQueue
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderSummaryPageViewModel : ViewModel(){

    val TAG = "OrderSummary"
    /**
     * Current assortment order items, posted from background threads; it also feeds selectedItems
     * and submitAllowed through asFlow.
     */
    val data = MutableLiveData<List<AssortmentOrderIItem>>()
    var savedOrderId: Long = 0
    var isSaveOption = false

    /**
     * Starts null and is passed unchanged to repository.prepareRequests.
     */
    var validDeluxeIds: List<String>? = null

    /**
     * refreshLogisticMinimum swaps in a new instance on every call, so observers must re-read this
     * property after each refresh.
     */
    var logisticMinimum: MutableLiveData<Result<ECMLogisticResult>> = MutableLiveData()
    var logMinAlertData: MutableLiveData<List<MinLogItem>> = MutableLiveData()
    val orderSaveResult = SingleLiveEvent<Result<SaveOrderResult>>()
    val orderSendResult = MutableLiveData<Result<SendOrderRequestResult>>()
    val deleteAssortmentResult = SingleLiveEvent<Result<Long>>()

    /**
     * Contractor cached by refreshContractorAndAddress; methods that need a contractor fall back
     * to the getContractor database query while it is null.
     */
    var kh: Contractor? = null

    val contractorProgress = MutableLiveData<Boolean>()
    val logisticMinimumProgress = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()

    /**
     * Joins only contractorProgress and progress through liveDataLogicOR; logisticMinimumProgress
     * is kept out of it.
     */
    val commonProgress = liveDataLogicOR(listOf(
        contractorProgress,
        progress
    ))

    /**
     * Every Rx subscription in this class is added here and cleared in onCleared.
     */
    var dispose = CompositeDisposable()
    var repository = OrderRepository()
    var disposableBonus: Disposable? = null

    val onStartDlxCheck = SingleLiveEvent<Result<Boolean>>()
    val upsellData = MutableLiveData<UpsellResponse>()

    /**
     * Picks the repository for saved-order mode or the default one; the isSaveOption and
     * savedOrderId fields are left untouched.
     */
    fun init(saveOption: Boolean, savedOrderId: Long) {
        repository = if (saveOption) {
            OrderRepository(saveOption, savedOrderId)
        } else {
            OrderRepository()
        }
    }

    /**
     * With a selection, upsell is asked for the ware ids of all its basket items, for example two
     * items holding 2 and 3 basket items give 5 ids; only a null selection falls back to
     * checkedIds, while an empty list sends no ids.
     */
    fun getUpsell(selectedItems: List<AssortmentOrderIItem>? = null) {
        val forwardIds = selectedItems
            ?.flatMap { it.basketItems }
            ?.map { it.wareId }
        repository.getUpsellPromotions(forwardIds ?: checkedIds.value.toList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                upsellData.postValue(it)
                           }, {
                Log.e("UPSELL", it?.message ?: "")
            })
            .addTo(dispose)
    }

    /**
     * Fetches the contractor list for the user's business unit, caches the entry whose id equals
     * DataSource.CONTRACTOR in kh, then fetches logistic addresses and stores them. A failed
     * contractor fetch falls back to the stored contractor. A null contractor ends in the error
     * callback, since RxJava 2 does not accept null values. onErrorResumeNext sits before flatMap,
     * so address failures are not caught by it.
     */
    fun refreshContractorAndAddress() {
        val contractors = Rest.apiOnline()
            .getContractorsObs(User.getInstance().businessUnit)
            .map {
                kh = it.find { it.id == DataSource.CONTRACTOR.get() }
                kh?: getContractor()
            }
            .onErrorResumeNext { Single.just(getContractor()) }
            .flatMap { contractor ->
                    return@flatMap Rest.apiOnline().getLogisticAddresses(currentKhBodyWithBUSingle())
                        .map { logistics ->
                            DB.executeTransaction {
                                // Addresses are written inside one DB transaction before the
                                // contractor is passed downstream.
                                DbParserKt.refreshData(LogisticsAddress::class.java, logistics, it)
                            }
                            contractor
                        }
            }
            .doOnSubscribe { contractorProgress.postValue(true) }
            .doAfterTerminate { contractorProgress.postValue(false) }

        contractors
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.e(TAG, "return whole")
              },
              {
                Log.e(TAG, "contracors +logistic "+ it?.message)
            }).addTo(dispose)

    }

    /**
     * Single stored contractor with the current contractor id, or null when none is stored.
     */
    fun getContractor() = SQLite.select()
        .from(Contractor::class.java)
        .where(Contractor_Table.id.eq(DataSource.CONTRACTOR.get()))
        .querySingle()

    /**
     * checkedIds is set synchronously on the calling thread, so getUpsell's fallback sees the new
     * ids at once; building the items runs on the background executor and the result is posted.
     */
    fun refreshDataDb( checkedIds: List<String>,selection: Map<Long, AssortmentOrderSelection>){
        Log.e(TAG, "refreshDataDb")
        _checkedIds.value = checkedIds.toSet()
        IM.onBg().execute {
            val result = repository.getAssortmentOrderItems(
                checkedIds = checkedIds,
                contractor = kh ?: getContractor(),
                selection = selection
            )
            data.postValue(result)
        }
    }

    private fun prepareRequests(checkedIds: List<String>, assortments: List<AssortmentOrderIItem>, checkShipping:Boolean): List<List<OrderRequest>>
    {
        return repository.prepareRequests(checkedIds,assortments,validDeluxeIds, checkShipping)
    }

    /**
     * Looks up the matching item in the current list, lets the repository refresh its delivery,
     * then reposts the same list so observers redraw; with no match, refreshDelivery receives
     * null.
     */
    fun refreshOnlyScheduleDb(item: AssortmentOrderIItem) {
        IM.onBg().execute {
        val assortmentItem = data.value?.firstOrNull { it == item }
        repository.refreshDelivery(assortmentItem)
        data.postValue(data.value)
        }
    }


    /**
     * Picks the minimum for the current contractor and prefers the entry with the same department.
     * With entries for contractor 7 in departments A and B, department B selects B and department
     * C selects A, the first one. With no entry the check is skipped, and with no contractor at
     * all a failure is posted.
     */
    fun refreshLogisticMinimum(){
        logisticMinimum = MutableLiveData()
        Rest.apiOnline().getLogisticMinimumObs()
            .doOnSubscribe { logisticMinimumProgress.postValue(true) }
            .doAfterTerminate { logisticMinimumProgress.postValue(false) }
            .subscribeOn(Schedulers.io())
            .map {
                val kh = kh ?: getContractor() ?: throw Exception("null kh")
                val min = it.filter { n -> n.contractorId == kh.id }.run {
                    firstOrNull { n -> n.department == kh.department } ?: firstOrNull()
                }
                ECMLogisticResult(when (min) {
                    null -> ECMLogisticState.SKIP_CHECK
                    else -> ECMLogisticState.CHECK
                }, min)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
             logisticMinimum.postValue(Result.success(it))
            }, {
                logisticMinimum.postValue(Result.failure(it))
                Log.e(TAG, "min log " + it.message)
            })
            .addTo(dispose)

    }



    /**
     * Reports shipping and payment info for each selected item on the calling thread, then builds
     * request batches in the background; a null or empty batch list posts ERROR_EMPTY_REQUESTS
     * instead of sending.
     */
    fun executeOrderRequest(
        checkedIds: List<String>,
        selectedItems: List<AssortmentOrderIItem>,
        isFair: Boolean,
        checkShippingFee:Boolean = true
    ){
        selectedItems.forEach {
            Tools.getReporter().reportAddShippingInfo(it.basketItems.mapNotNull { it.offer }, it.selection.transport?.data ?: "", isFair)
            Tools.getReporter().reportAddPaymentInfo(it.basketItems.mapNotNull { it.offer }, it.selection.payment?.data ?: "", isFair)
        }
        IM.onBg().execute {

            val requests = prepareRequests(checkedIds,selectedItems, checkShippingFee)
            if (!Conditions.nullOrEmpty(requests)) {
                val sendOrderUtil = SendOrderUtil(isFair, isSaveOption)
                val listener = object : StandardQueueListener() {
                    // OK is posted only after the last order is refreshed, the in-progress flag
                    // cleared and the cart synced; the saved order is deleted last, and only in
                    // save mode.
                    override fun onQueueFinished(queue: ProcessingQueue) {
                        Log.e("ORDER", "FINISHED")
                        val repo = LastOrderRepository()
                        repo.refreshLastOrder {
                            CartManager.setOrderInProgress(false)
                            CartSyncManager.sync(isFair = isFair) {
                                CartManager.clearCheckedItemsForContractor()
                                this@OrderSummaryPageViewModel.orderSendResult.postValue(Result.success(SendOrderRequestResult.OK))
                                if (isSaveOption) {
                                    deleteSavedOrder(savedOrderId)
                                }
                            }
                        }
                    }

                    // A cancelled queue only logs, so no send result is posted for it.
                    override fun onQueueCancelled(queue: ProcessingQueue) {
                        Log.e("ORDER", "CANCELED")
                    }

                    // A failed job clears the in-progress flag and posts JOB_FAIL inside
                    // Result.success, so callers must read the enum rather than rely on
                    // Result.failure.
                    override fun onJobFailure(
                        queue: ProcessingQueue,
                        job: Job<*, *>,
                        ex: Exception
                    ) {
                        Log.e("ORDER", "FAIL")
                        Log.e("OrderPageFragment", ex.toString())
                        Tools.getReporter().reportException(IOException("Order not successful; contactor: ${DataSource.CONTRACTOR.get()}" + "user: ${User.getInstance().log} " + ex.toString()))
                        CartManager.setOrderInProgress(false)
                        orderSendResult.postValue(Result.success(SendOrderRequestResult.JOB_FAIL))
                    }
                }
                sendOrderUtil.startRequests(listener, requests)
            } else {
                orderSendResult.postValue(Result.success(SendOrderRequestResult.ERROR_EMPTY_REQUESTS))
            }

        }
    }

    /**
     * Basket items are gathered and checked on the calling thread; any budget item blocks saving
     * with CANT_SAVE_BUDGET before anything is written.
     */
    fun saveOrder(checkedIds: List<String>, selectedItems: List<AssortmentOrderIItem>) {
        val basketItems = repository.getBasketItemsForSelectionAndAssortment(checkedIds, selectedItems)

        if(SavedOrderRepository.containsBudgetItem(basketItems)) {
            orderSaveResult.postValue(Result.success(SaveOrderResult.CANT_SAVE_BUDGET))
            return
        }

        // Wrapping in Single.just(true).flatMap moves saveOrderDb onto the IO scheduler, where an
        // exception it throws becomes the error result; the cart-cleaning Single then decides
        // success.
        Single.just(true).flatMap {
            SavedOrderRepository.saveOrderDb(basketItems)

            CartManager.cleanCartUnconditionallyAfterSavingOrder2(
                list = basketItems
                    .toMutableList(),
                isFair = false,
                deactivateCoupons = false,
                source = OfferSource.CART
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            orderSaveResult.postValue(Result.success(SaveOrderResult.OK))
        },{
            orderSaveResult.postValue(Result.failure(it))
            Log.e(TAG, "save order " + it.message)
        }).addTo(dispose)
    }

    /**
     * Runs the deletion on the background executor and reports nothing back.
     */
    fun deleteSavedOrder(savedOrderId: Long) {
        IM.onBg().execute {
                SavedOrderRepository.deleteOrder(savedOrderId)
        }
    }

    /**
     * The lambda given to deleteSelectedItemsFromCart posts the item's offerType, or 0 when it is
     * null; callbackAfterDbOperation runs on the main thread after either success or error.
     */
    fun deleteAssortmentFromCart(item: AssortmentOrderIItem, callbackAfterDbOperation: () -> Unit) {
        CartManager.getCartRepository(isFair = false).run {
            deleteSelectedItemsFromCart(item.basketItems.map { it.wareId }, OfferSource.CART) {
                deleteAssortmentResult.postValue(Result.success(item.offerType ?: 0L))
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { callbackAfterDbOperation() }
                .subscribeBy(onError = { deleteAssortmentResult.postValue(Result.failure(it)) }, onSuccess = {})
                .addTo(dispose)
        }
    }

    /**
     * The promo check uses the current contractor and the given ids; the aggregated flag or the
     * error reaches onStartDlxCheck.
     */
    fun validateDlxPromo(checkedIds: List<String>) {
        Rest.apiOnline().validateCartPromo(DataSource.CONTRACTOR.get(),checkedIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val bonusMet = it.any{
                        it.bonusMet == false  // true when any promotion's bonus is not met
                    }
                    onStartDlxCheck.postValue(Result.success(bonusMet))
                },
                {
                    onStartDlxCheck.postValue(Result.failure(it))
                }
            )
            .addTo(dispose)
    }

    /**
     * Runs in viewModelScope, so it stops together with the ViewModel.
     */
    fun getMinLog() {
        viewModelScope.launch {
            logMinAlertData.postValue(MinLogRepository.getMinLogFromApi())
        }
    }

    /**
     * Cart ware ids minus those stored as unchecked for this contractor and login, for example
     * cart A, B, C with B unchecked gives A and C; duplicates collapse in the set.
     */
    fun getCheckedIdsFromDb(): Set<String> {
        val cartItems = CartManager.getCartRepository(isFair = false).getCartItemsDb()
        val uncheckedItems = getUncheckedItems()

        return cartItems.map { it.wareId }.filter { !uncheckedItems.contains(it) }.toMutableSet()
    }

    fun getUncheckedItems(): List<String> {
        return SQLite.select()
            .from(UncheckedBasketItems::class.java)
            .where(UncheckedBasketItems_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .queryList().map { it.wareId }.toList()
    }

    /**
     * Updates amountInCart in place on each matching promotion, using the cart count of its free
     * product, or null when the product is not in the cart, then reposts the same response so
     * observers refresh; a null id returns early.
     */
    fun refreshUpsellFromDb(promotionId: String?) {
        promotionId ?: return
        upsellData.value?.packagePromotions?.forEach { promo ->
            if (promo != null && promo.promotionId == promotionId) {
                val amountInCart =
                    CartManager.getCartRepository(isFair = false).getCartItem(promo.freeProductId ?: "")?.count
                promo.amountInCart = amountInCart
            }
        }
        upsellData.postValue(upsellData.value)
    }

    /**
     * Enabled and activated are tracked separately, because send may stay enabled without being
     * activated.
     */
    data class SubmitState(val sendEnabled: Boolean = false,
                           val sendActivated: Boolean = false,
                           val saveEnabled: Boolean = false,
                           val saveActivated:Boolean = false)

    /**
     * Keys of running operations; isLoading is true while any key is present, and
     * ClickService.loading only triggers recomputation because its value is ignored.
     */
    var loading = MutableStateFlow(setOf<String>())
    val isLoading = combine(loading, ClickService.loading) { loading, _ ->
        loading.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    /**
     * Adding a key already present leaves one copy, for example a set holding a plus show b gives
     * a and b, and hiding a then leaves b.
     */
    fun setLoading(key: String, show: Boolean) {
        loading.value = if (show) setOf(*loading.value.toTypedArray(), key) else loading.value - key
    }

    private val _checkedAssortments = MutableStateFlow<Set<AssortmentDepartment>>(setOf())
    val checkedAssortments = _checkedAssortments.asStateFlow()

    private val _checkedIds = MutableStateFlow<Set<String>>(emptySet())
    val checkedIds = _checkedIds.asStateFlow()

    /**
     * An item counts as selected when its offerType and executingBranch pair is in the checked
     * set, matched through AssortmentDepartment equality.
     */
    fun getSelectedItems(items:List<AssortmentOrderIItem> = this.data.value?: emptyList(),checked:Set<AssortmentDepartment> = checkedAssortments.value) =
        items.filter { AssortmentDepartment(it.offerType,it.assortment?.executingBranch).let { checked.contains(it) } }

    /**
     * Recomputed whenever data or the checked set changes; a null list counts as empty, and
     * nothing is emitted until data first holds a value.
     */
    private val selectedItems = data.asFlow().combine(checkedAssortments) { items, checked -> getSelectedItems(items ?: emptyList(), checked) }

    /**
     * Sums netto and brutto values separately, with nulls counted as 0, so values 10.0 and null
     * give 10.0.
     */
    val selectedValue = selectedItems.mapLatest {
        (it.sumOf { it.nettoValueWithHit ?: 0.0 } to it.sumOf { it.bruttoValueWithHit ?: 0.0 }).let { Worth(it.first, it.second) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, Worth())

    private val buttonsEnabled = MutableStateFlow(true)
    /**
     * data only triggers recomputation. With buttons enabled, a blocking logistic minimum and a
     * non-empty selection, send is neither enabled nor activated, while save is both; with an
     * empty selection send stays enabled but not activated.
     */
    val submitAllowed = combine(data.asFlow(), buttonsEnabled, checkedAssortments, ClickService.sendBlockedByLogisticalMinimum) { _, buttonsEnabled, selection, minimumBlocked ->
        SubmitState(
            sendEnabled = buttonsEnabled && (!minimumBlocked || selection.isEmpty()),
            sendActivated = buttonsEnabled && selection.isNotEmpty() && !minimumBlocked,
            saveEnabled = buttonsEnabled,
            saveActivated = buttonsEnabled && selection.isNotEmpty()
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, SubmitState())

    fun setChecked(item: AssortmentDepartment, isChecked: Boolean) {
        setChecked(listOf(item), isChecked)
    }

    /**
     * _checkedAssortments is updated synchronously, so getSelectedItems already reads the new set
     * when upsell is reloaded.
     */
    fun setChecked(item:List<AssortmentDepartment>, isChecked: Boolean) {
        _checkedAssortments.update { if (isChecked) it + item else it - item.toSet() }
        getUpsell(selectedItems = getSelectedItems())
    }



    fun setButtonsEnabled(enabled: Boolean) {
        buttonsEnabled.value = enabled
    }

    /**
     * Only the Rx subscriptions are disposed here; background executor tasks are not held in
     * dispose.
     */
    override fun onCleared() {
        dispose.clear()
        super.onCleared()
    }
}

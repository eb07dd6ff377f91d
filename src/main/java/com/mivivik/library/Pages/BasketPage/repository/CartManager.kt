/*
 * Coordinates the shopping cart as one shared singleton. It picks the cart repository (online,
 * offline or fair) from connectivity and a fair flag. It keeps a SignalR cart socket and a
 * five-minute local refresh timer running only while the user state allows it. Count changes go
 * through updateCartItemCount, which writes budget items locally at once and queues their server
 * sync in list, sent one request at a time by executeList, with pending syncs and two sentinel
 * keys tracked in cartItemsInProgress. Other helpers build order-again lists, compute package
 * promotion amounts and delete cart rows by assortment or id, several of them ending with a
 * background cart refresh.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.AppConfig
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportRemoveFromCartData
import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.stored.Assortment
import com.mivivik.library.DataSources.models.stored.Assortment_Table
import com.mivivik.library.DataSources.models.stored.BasketFairItem
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.DataSources.models.stored.SaleConditions
import com.mivivik.library.DataSources.models.stored.SaleConditions_Table
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems_Table
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.DataSources.utils.BasketUtils
import com.mivivik.library.Events.ReportActionDeprecatedMethods
import com.mivivik.library.Events.ReportEcommerce
import com.mivivik.library.Events.ReportPage
import com.mivivik.library.Modules.Coupons.CouponRepository
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.order_again_dialog.AddOrderAgain
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.services.BudgetService
import com.mivivik.library.Pages.BasketPage.signalRSocket.SignalRSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.SockedClosed
import com.mivivik.library.Pages.BasketPage.socket.SocketCartMessage
import com.mivivik.library.Pages.Deluxe.details.DeluxeItemUpdateCountListener
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.budget.BudgetRequest
import com.mivivik.library.Singletons.User.StateChange
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Singletons.User.UserState
import com.mivivik.library.Singletons.User.UserStateService
import com.mivivik.library.Singletons.User.UserStateWatcher
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

/**
 * As a UserStateWatcher, its onStateChange is what starts and stops the socket and timer; the
 * other members can be called whether or not the socket runs.
 */
object CartManager : UserStateWatcher {
    /**
     * This and ORDER_IN_PROGRESS_ID are not ware ids but fixed keys put into cartItemsInProgress
     * with value 0.0 by setCartOperationInProgress and setOrderInProgress, and removed by the same
     * methods.
     */
    const val CART_OPERATION_IN_PROGRESS = "12345"
    const val ORDER_IN_PROGRESS_ID = "123456789"
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    val TAG = "CartManager"
    /**
     * Current socket, replaced by start and set to null by stop; onSocketClosed compares against
     * it by identity, so close events from an older socket are ignored.
     */
    var socket: SignalRSocket? = null
    /**
     * Keys are wareId + "_" for budget server syncs still queued or running (value is the
     * requested count), plus the two sentinel keys above; executeList removes a ware key when its
     * request ends, and clearItemsInProgress empties everything.
     */
    val cartItemsInProgress = mutableMapOf<String, Double>()

    /**
     * The three repositories are created once, on first use, and then shared by every caller.
     */
    internal val cartRepositoryBase: BaseCartRepositoryImpl by lazy {
        BaseCartRepositoryImpl()
    }
    internal val cartRepositoryBaseOffline: BaseCartRepositoryOfflineImpl by lazy {
        BaseCartRepositoryOfflineImpl()
    }
    private val cartRepositoryFair: FairCartRepositoryImpl by lazy {
        FairCartRepositoryImpl()
    }
    /**
     * Periodic refresh subscription; restartMergeTimer disposes the previous one before assigning
     * a new one, so at most one timer set up here is active.
     */
    var disposableTimer: Disposable? = null

    /**
     * All four conditions must hold: app in focus, not currently syncing, internet available and
     * the user logged in; any one failing means the socket should be down.
     */
    val UserState.shouldBeStarted: Boolean
        get() = isInFocus &&
                !isInSync &&
                hasInternet &&
                User.getInstance().isLoggedIn

    /**
     * Same rule evaluated against the global current state, for callers that have no state object
     * at hand, such as onSocketClosed.
     */
    val shouldBeStarted: Boolean
        get() = UserStateService.state.shouldBeStarted

    /**
     * Aktualnie zwraca mając na uwadze connection stan OnlineRepo/OfflineRepo
     */
    @JvmOverloads
    fun getCartRepository(isFair: Boolean = false): CartRepository<*> = if (NetUtil.isOnline())
        /**
         * The fair flag wins in both branches, so the fair cart always uses cartRepositoryFair;
         * only the base cart switches between the online and offline implementations.
         */
        if (isFair) cartRepositoryFair else cartRepositoryBase
    else
        getCartOffline(isFair)

    /**
     * Same selection without any connectivity check; used to force local writes, such as the
     * budget path of updateCartItemCount and the package promotion changes.
     */
    @JvmOverloads
    fun getCartOffline(isFair: Boolean = false): CartRepository<*> = if (isFair)
        cartRepositoryFair
    else
        cartRepositoryBaseOffline

    /**
     * Returns the online base repository even when offline, unlike getCartRepository.
     */
    fun getBaseCartRepositoryOnline() = cartRepositoryBase

    /**
     * Compares whether the socket is connected with whether it should run. On a mismatch it starts
     * or stops. When both already agree on running, it reconnects the existing socket after
     * internet returns or the token changes. Example: old hasInternet false, new true, socket
     * connected and shouldBeStarted true, so the else-if branch calls reconnect.
     */
    override fun onStateChange(oldState: UserState, newState: UserState, changes: List<StateChange<*>>) {
        // A missing socket counts as not connected, so a null socket with shouldBeStarted true
        // leads to start().
        val isConnected = socket?.isConnected() ?: false
        val inetChangedToOnline = !oldState.hasInternet && newState.hasInternet
        // Any change of the token value, not only a first one, counts as a new token here.
        val newToken = oldState.newFenixToken != newState.newFenixToken
        val shouldBeStarted = newState.shouldBeStarted
        Log.v("CartSocket", "on state changed + isConnected"+isConnected+" shouldBeStarted "+shouldBeStarted+" User.getInstance().isLoggedIn "+User.getInstance().isLoggedIn)
        Log.v("CartSocket", "newState.isLoggedIn "+newState.isLoggedIn+" newState.isInFocus "+newState.isInFocus+" !newState.isInSync " +
                ""+!newState.isInSync+" newState.isInSync "+newState.hasInternet+" User.getInstance().isLoggedI "+User.getInstance().isLoggedIn)
        if (isConnected != shouldBeStarted) {
            if (shouldBeStarted) {
                Log.v("CartSocket", "state change start")
                start()
            } else {
                Log.v("CartSocket", "state change stop")
                stop()
            }
        } else if ((inetChangedToOnline || newToken) && shouldBeStarted) {
            Log.e("CartSocket", "state changed reconnect")
            socket?.reconnect()
        }

    }

    /**
     * Reconnects only if the socket should still run and the closed socket is still the current
     * one; a socket already replaced by start or cleared by stop no longer equals socket and stays
     * closed.
     */
    internal fun onSocketClosed(evt: SockedClosed) {
        if (shouldBeStarted && evt.socket == socket) {
            Log.e("CartSocket", "socket reconnect cartManager onClosedEvent")
            evt.socket.reconnect()
        } else {
            Log.e("CartSocket", "else socket reconnect not reconnecting")
        }
    }

    /**
     * Calls stop first so any earlier socket and timer are torn down before the new ones are made.
     * The close handler is attached before connect, so a close during connecting is still routed
     * to onSocketClosed.
     */
    private fun start() {
        Log.w("CartSocket", "Cart manager start")
        stop()
        val mSocket = SignalRSocket(AppConfig.Server.ApiOnlineCart.SOCKET_URL)
        mSocket.onClosedEvent = ::onSocketClosed
        mSocket.connect()
        socket = mSocket
        restartMergeTimer()
    }

    /**
     * Observable.interval with an initial delay of 5 minutes and period 5 minutes, so the first
     * refreshDbCartBg runs five minutes after the restart, not immediately; it ticks on RxJava's
     * default computation scheduler.
     */
    fun restartMergeTimer() {
        Log.w(TAG, "restart merge timer")
        disposableTimer?.dispose()
        disposableTimer = Observable.interval(5, 5, TimeUnit.MINUTES).subscribe { refreshDbCartBg() }
    }

    /**
     * Setting socket to null makes later close events from the old socket fail the identity check
     * in onSocketClosed, so they do not reconnect it.
     */
    private fun stop() {
        Log.w(TAG, "Cart manager stop")

        Log.v("CartSocket", "disconnect called from stop")
        socket?.disconnect(1000)
        socket = null
        disposableTimer?.dispose()
    }


    fun cleanCartUnconditionallyAfterSavingOrder(list: List<BasketItem>,
                                                 isFair: Boolean,
                                                 deactivateCoupons: Boolean,
                                                 source: OfferSource): Single<Boolean> {
        // Cleans through the online base repository, passing the distinct offerTypeSecond values
        // of items that have an offer. If that fails, it falls back to an offline clean with no
        // coupon deactivation and no types. The result is mapped to true, so the Single succeeds
        // if either path succeeds and errors only when the fallback also fails.
        return cartRepositoryBase
                .cleanCart(deactivateCoupons, list.filter { it.offer != null }.map { it.offer!!.offerTypeSecond }.distinct(), source)
                .onErrorResumeNext { _: Throwable ->
                    cartRepositoryBaseOffline.cleanCart(false, emptyList(), source)
                }
                .map { _ -> true }
    }

    fun cleanCartUnconditionallyAfterSavingOrder2(list: List<BasketItem>,
                                                  isFair: Boolean,
                                                  deactivateCoupons: Boolean,
                                                  source: OfferSource
    ): Single<Boolean> {
        // Starting from Single.just defers building the per-item deletions until subscription.
        // Each item is deleted by wareId through the repository chosen at that moment.
        // flatMapSingle runs the deletions without waiting for one another. Any failing delete
        // fails the whole result, and an empty list emits true at once.
        return Single.just(true).flatMap {
            Observable.fromIterable(list)
                    .flatMapSingle { item -> getCartRepository().deleteProductFromCart(item.wareId) }
                    .toList()
                    .map { return@map true }
        }
    }

    @JvmOverloads
    fun updateCartItemCount(
            offer: OffersModel, oldCount: Double, newCount: Double,
            source: OfferSource, position: Int, isFair: Boolean,
            productBudgetIcons: ProductBudgetIcons? = null,
            productCounterView: ProductCounterView? = null,
            deluxeItem: Boolean = false,
            page: ReportPage? = null
    ): Single<BasketValueCartValue> {
        val offerId = offer.wareId
        // Read before any change, so offerSourceFromDatabase and the budget price reflect the item
        // as it was, not as it will be after the write.
        val basketItemDb = getCartRepository(isFair).getCartItem(offerId)
        val offerSourceFromDatabase: OfferSource? = basketItemDb?.offerSource
        if (deluxeItem) {
            Event.Bus.post(DeluxeItemUpdateCountListener::class.java).onDeluxeItemCountUpdate()
        }
        // A stored budget price of 0.0 is treated as missing; for example budgetPrice 0.0 with
        // nettoPrice 12.5 gives newPrice 12.5.
        var newPrice = basketItemDb?.budgetPrice ?: offer.nettoPrice
        if (newPrice == 0.0) {
            newPrice = offer.nettoPrice
        }
        // Deluxe items never take the budget path even when the offer is in budget.
        val isInBudget = BudgetService.isInBudget(isFair, offer) && !deluxeItem

        // Budget items always go to the offline repository, even when online; their server side is
        // handled separately through sendBudgetAddToServer and the request queue.
        val basketItem = if (isInBudget) {
            if (newCount == 0.0) {
                getCartOffline(isFair).deleteProductFromCart(offer.wareId)
            } else {
                getCartOffline(isFair).addToCart(basketItemDb, offer, newCount, oldCount, source)
            }
        } else {
            if (newCount == 0.0) {
                getCartRepository(isFair).deleteProductFromCart(offer.wareId)
            } else {
                getCartRepository(isFair).addToCart(basketItemDb, offer, newCount, oldCount, source)
            }
        }
        //first we save item to the cartOnline, then to the budget
        val theEnd: Single<BasketValueCartValue>
        if (isInBudget) {
            // Called eagerly, before the returned Single is subscribed, so the server request is
            // queued even if the caller never subscribes to the result.
            sendBudgetAddToServer(offer, oldCount, newCount, source, isFair, productBudgetIcons, productCounterView, newPrice, basketItemDb, position, offerSourceFromDatabase)

            // zipWith waits for both the local cart write and the local budget save. The map then
            // runs on the main thread, applies the budget result to the views, reports the change
            // and emits only the cart value.
            theEnd = basketItem
                    .zipWith(BudgetService.saveBudgetOffline(BudgetRequest(offer.wareId, newPrice, newCount, offer.budgetPromotionId, offer.vat)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        BudgetService.onBudgetSaved(true, productBudgetIcons, productCounterView, isFair, newPrice, productBudgetIcons?.itemPriceChanged, it.second, offer)
                        // The cart item is read again after the write so reporting sees the stored
                        // row, or null when the ware was deleted.
                        onAddToCartSuccess(getCartRepository(isFair).getCartItem(offer.wareId), offer, oldCount, newCount, source, position, offerSourceFromDatabase, page)
                        it.first
                    }
        } else {
            theEnd = basketItem.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { basketValueCartValue ->
                onAddToCartSuccess(getCartRepository(isFair).getCartItem(offer.wareId), offer, oldCount, newCount, source, position, offerSourceFromDatabase, page)
                basketValueCartValue
            }
        }

        // doAfterTerminate runs after both success and error, using the item snapshot taken before
        // the change; errors are logged and still passed on to the subscriber.
        return theEnd.doAfterTerminate {
            CouponRepository.deactivateCouponIdNeeded(basketItemDb)
        }.doOnError { Log.e(TAG, it.toString()) }
    }

    /**
     * FIFO queue of pending server budget requests keyed by ware id; filled by
     * sendBudgetAddToServer and drained by executeList.
     */
    val list = mutableListOf<Pair<String, Single<BasketValueCartValue>>>()

    /**
     * Builds, but does not start, the server chain: online cart add or delete, then the budget
     * save through BudgetRequestPairing, BudgetPairFiller, and on the main thread
     * BudgetResultApplier. Nothing is sent until executeList subscribes. On subscribe the ware is
     * marked in cartItemsInProgress with the new count.
     */
    private fun sendBudgetAddToServer(offer: OffersModel, oldCount: Double, newCount: Double, source: OfferSource, isFair: Boolean, productBudgetIcons: ProductBudgetIcons?, productCounterView: ProductCounterView?, newPrice: Double, itemDb: BasketItem?, groupId: Int, offerSourceFromDatabase: OfferSource?) {
        val addToCartApiOnline: Single<BasketValueCartValue>

        if (newCount == 0.0) {
            addToCartApiOnline = cartRepositoryBase.deleteProductFromCartApiOnObs(offer.wareId)
        } else {
            addToCartApiOnline = cartRepositoryBase.addToCartApiOnObs(itemDb, offer, newCount, oldCount, source)
        }
        // Only the request Single is created here; it runs when the pairing step subscribes to it
        // inside the chain.
        val budgetApiOnline = Rest.apiOnline().saveBudget(BudgetRequest(offer.wareId, newPrice, newCount, offer.budgetPromotionId, offer.vat))

        val theEnd = addToCartApiOnline.subscribeOn(Schedulers.io())
                .flatMap(BudgetRequestPairing(budgetApiOnline))
                .map(BudgetPairFiller(offer))
                .observeOn(AndroidSchedulers.mainThread())
                .map(BudgetResultApplier(productBudgetIcons, productCounterView, isFair, newPrice, offer))
                .doOnSubscribe { cartItemsInProgress[offer.wareId + "_"] = newCount }
                .doAfterTerminate {


                }

        // Enqueued rather than subscribed, so while a request is running the new one waits, and
        // repeated changes of one ware collapse into its latest request.
        list.add(Pair(offer.wareId, theEnd))

        executeList()
    }

    var disposable: Disposable? = null


    // Runs only the latest queued request of the first queued ware id; older ones for that id are dropped
    internal fun executeList() {
        try {
            if (disposable != null) {
                Log.e("Cart", "during request, return")
                return
            } else {
                Log.e("Cart", "!during request, return")

            }
            if (list.isNotEmpty()) {
                val updateId = list[0].first
                // Example: queue [(A,s1),(B,s2),(A,s3)] maps to [true,false,true], lastIndexOf
                // gives 2, s3 is run, and after removeAll the queue is [(B,s2)].
                val indexWithLatestRequest = list.map { it.first == updateId }.lastIndexOf(true)
                val requestWithUpdatedId = list[indexWithLatestRequest].second

                // Removes every entry for the id, including the one being run, so the chosen
                // request is not run twice.
                list.removeAll { it.first == updateId }

                disposable = requestWithUpdatedId
                        .subscribe { _, _ ->
                            cartItemsInProgress.remove(updateId + "_")
                            disposable = null
                            executeList()
                        }
            }

        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            disposable?.dispose()
            disposable = null

        }
    }

    /**
     * Always reports the add through the reporter. When the count went down it also reports a
     * removal through the ReportEcommerce interface. Otherwise, if the item exists, it stores the
     * new source on the database row. Example: old 3, new 1 gives a removal report and leaves the
     * source unchanged; old 1, new 3 updates offerSource.
     */
    internal fun onAddToCartSuccess(itemDb: BasketItem?, offer: OffersModel, oldCount: Double, newCount: Double, source: OfferSource, groupId: Int, offerSourceFromDatabase: OfferSource?, reportPage: ReportPage?) {
        Log.v("Cart", "Reporting adding/removing cart items: old: " + oldCount + " new : " + newCount)
        Tools.getReporter().reportAddItemToCart(offer, oldCount, newCount, source, groupId, reportPage)
        if (oldCount > newCount) {
            (Tools.getReporter() as ReportEcommerce).reportCartRemoveProduct(ProductReportRemoveFromCartData(offer.wareId, oldCount, newCount, groupId), source)
        } else if (itemDb != null) {
            itemDb.offerSource = source
            itemDb.update()
        }
    }

    fun generateAddMany(orderList: List<OrderOffer>, clearCart: Boolean, blockedIds: List<String>): AddOrderAgain {
        return generateAddOrderAgain(orderList, false, clearCart, blockedIds)
    }

    fun generateAddShortages(orderList: List<OrderOffer>, clearCart: Boolean, blockedIds: List<String>): AddOrderAgain {
        return generateAddOrderAgain(orderList, true, clearCart, blockedIds)
    }

    // With addShortages only the not delivered amount of each ware is taken
    @JvmOverloads
    private fun generateAddOrderAgain(orderList: List<OrderOffer>, addShortages: Boolean = false, clearCart: Boolean = false, blockedIds: List<String>): AddOrderAgain {
        val countsMap = orderList
                .filter { it.wareId != null }
                .filter { !blockedIds.contains(it.wareId) }
                .map {
                    if (addShortages) {
                        // Example: count 10, countReal 7 gives 3.0; countReal 12 gives a negative
                        // difference that is coerced to 0.0, so the ware stays in products but not
                        // in size.
                        it.wareId to (it.count - it.countReal).coerceAtLeast(0.0f).toDouble()
                    } else {
                        it.wareId to it.count.toDouble()
                    }
                }
                .toMap()

        val products = countsMap.map { entry ->
            AddToCartProductInfo(entry.key, entry.value, orderList.indexOfFirst { it.wareId == entry.key })
        }
        val size = countsMap.filter { it.value != 0.0 }.size
        return AddOrderAgain(size, products, clearCart)
    }

    /**
     * Each saved position is set into the cart with a coupon only when couponId is positive. The
     * set result is reported per item as a SAVED_ORDER add with group 0.
     */
    fun addToCartDbUserSavedOrderPosition(savedOrderElements: List<UserSavedOrderPosition>) {
        savedOrderElements.forEach {
            val model = it.model

            val couponObj = if (it.couponId > 0) {
                Coupon().also { coupon ->
                    coupon.couponId = it.couponId
                    coupon.couponAmount = it.couponAmount
                }
            } else null


            BasketUtils.get(false).set(model, it.count, couponObj, OfferSource.SAVED_ORDER).also { isAdded ->
                (Tools.getReporter() as ReportActionDeprecatedMethods).reportAddItemToCart(model, isAdded, it.count, OfferSource.SAVED_ORDER, 0)
            }
        }
    }

    /**
     * Non-fair: coupon fields are zeroed on the passed objects before they are recorded as deleted
     * offline items. They are then bulk-deleted in the given database wrapper, and a background
     * refresh follows. Fair: only BasketFairItem instances are deleted, other items are ignored,
     * and no refresh is started.
     */
    fun deleteOrderItems(isFair: Boolean, list: List<BasketItem>, databaseWrapper: DatabaseWrapper) {
        if (!isFair) {
            list.forEach { it.couponAmount = 0; it.couponId = 0 }
            CartSyncManager.saveToDbDeletedOfflineItems(list)
            val deleteBuilder = FastStoreModelTransaction
                    .deleteBuilder<BasketItem>(
                            FlowManager.getModelAdapter(BasketItem::class.java)).addAll(list).build()
            deleteBuilder.execute(databaseWrapper)
            refreshDbCartBg()
        } else {
            val deleteBuilder = FastStoreModelTransaction
                    .deleteBuilder<BasketFairItem>(
                            FlowManager.getModelAdapter(BasketFairItem::class.java)).addAll(list.filterIsInstance<BasketFairItem>()).build()
            deleteBuilder.execute(databaseWrapper)
        }
    }

    /**
     * Generic form of the bulk delete above for any model type, run in the caller's database
     * wrapper.
     */
    private inline fun <reified T : Any> deleteItems(list: List<T>, databaseWrapper: DatabaseWrapper) {
        val deleteBuilder = FastStoreModelTransaction
                .deleteBuilder<T>(
                        FlowManager.getModelAdapter(T::class.java)).addAll(list).build()
        deleteBuilder.execute(databaseWrapper)
    }

    /**
     * Builds a cart message initialised as a request, sets the type and value, and logs them.
     */
    fun sendSocket(socketType: Int, socketValue: String) {
        val message = SocketCartMessage()
        message.initRequest()
        message.type = socketType
        message.value = socketValue
        Log.v(TAG, "SOCKET SEND " + socketType + " " + socketValue)
    }


    fun deleteCartItemsDBByAssortment(assortment: Int): List<String> {
        // Joins cart rows (alias BI) with the offers view (alias OM) on ware and contractor. It
        // keeps rows whose offerTypeSecond equals the assortment and that belong to the current
        // contractor login.
        val adapters = SQLite.select()
                .from(BasketItem::class.java)
                .`as`("BI")
                .innerJoin(ViewOffersModel::class.java)
                .`as`("OM")
                .on(DB.on("BI", ViewOffersModel_ViewTable.wareId).eq(DB.on("OM", BasketItem_Table.wareId.withTable())),
                        DB.on("BI", ViewOffersModel_ViewTable.contractorId).eq(DB.on("OM", BasketItem_Table.contractorId.withTable())))
                .where(ViewOffersModel_ViewTable.offerTypeSecond.eq(assortment))
                .and(DB.on(BasketItem_Table.contractorWithLogin, "BI").eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .queryList()

        val ids = adapters.map { it.wareId }
        // Deletion with coupon deactivation runs only when something matched; the refresh and the
        // returned id list happen in every case, empty list included.
        if (ids.isNotEmpty()) {
            deleteBasketItemsByIdAndCoupons(ids)
        }
        refreshDbCartBg()
        return ids
    }

    /**
     * Resolves names to assortment rows and deletes each one's cart items by its numeric offer
     * type. It returns all removed ware ids combined; each inner call already refreshes, and one
     * more refresh follows.
     */
    fun deleteCartItemsDBByAssortmentNames(names: List<String>): List<String> {
        val assortmentsList = SQLite.select().from(Assortment::class.java)
                .where(Assortment_Table.name.`in`(names)).queryList()

        val allIds = mutableListOf<String>()
        assortmentsList.map { it.offerType.toInt() }.forEach{
            allIds.addAll(deleteCartItemsDBByAssortment(it))
        }
        refreshDbCartBg()
        return allIds
    }

    fun deleteBasketItemsByIdAndCoupons(basketItemsIds: List<String>) {
        // Coupons are deactivated before the rows are deleted, scoped by ware id and the current
        // contractor login.
        CouponRepository.deactivateCoupons(basketItemsIds)
        SQLite.delete()
                .from(BasketItem::class.java)
                .where(BasketItem_Table.wareId.`in`(basketItemsIds))
                .and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .execute()
        refreshDbCartBg()
    }

    /**
     * Without promotion info for the current contractor nothing changes and an empty list is
     * returned. Adding passes the computed amounts to the offline repository, subscribed with its
     * result ignored. Removing subtracts each computed amount from the cart count, floored at
     * zero, and returns the ware ids that reached zero.
     */
    fun updateProductsPackagePromotion(promotionId: String, add: Boolean, offerSource: OfferSource = OfferSource.EXTERNAL): List<String> {
        val orphanWareIds = mutableListOf<String>()
        val promotionInfo = SQLite.select().from(ViewSaleInfo::class.java)
                .where(ViewSaleInfo_ViewTable.promotionId.eq(promotionId))
                .and(ViewSaleInfo_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle()
        if (promotionInfo != null) {
            val conditionList = SQLite.select().from(SaleConditions::class.java)
                    .where(SaleConditions_Table.saleId.eq(promotionId))
                    .queryList()

            val list = CartManager.getPackagePromotionMap(conditionList, promotionInfo)

            if (add)
                getCartOffline(false).addToCartPacketPromotion(list, promotionId, offerSource).subscribe { _, _ -> }
            else {

                list.forEach { u ->
                    val item = CartManager.getCartRepository().getCartItem(u.wareId)
                    item?.let {
                        // Example: cart count 10 minus amount 4 gives 6, written as the new count;
                        // cart 3 minus 4 floors at 0, so the ware is recorded as an orphan and
                        // handed to deleteProductFromCart.
                        val newAmount = max(it.count - u.count, 0.0)
                        if (newAmount == 0.0) orphanWareIds.add(it.wareId)

                        if (newAmount == 0.0) {
                            CartManager.getCartOffline().deleteProductFromCart(it.wareId)
                        } else {
                            CartManager.getCartOffline().addToCart(it, OffersModel.from(it.wareId), newAmount, it.count, offerSource)
                        }

                    }
                }
            }
        }

        return orphanWareIds
    }

    /**
     * Wares for which OffersModel.from gives null are skipped. The index is the ware's position in
     * the conditions list. Example: nettoValue 100, nettoPrice 30 gives ceil(3.33) = 4; GRO with
     * packageAmount 6 gives 24; cart count 10 gives 14 more to the next packet; saleUnit 4 rounds
     * that to 16.
     */
    fun getPackagePromotionMap(conditions: List<SaleConditions>, info: ViewSaleInfo?): List<AddToCartProductInfo> {
        val isTargetQuantityGRO = info?.isGRO ?: false

        val idArray = conditions.map { it.wareId }
        return conditions.map {
            OffersModel.from(it.wareId)?.let { offer ->
                val currentAmount = CartManager.getCartRepository().getCartItem(it.wareId)?.count
                        ?: 0.0
                var targetAmount: Float
                // An explicit target amount wins; only a zero target falls back to the value-based
                // count.
                if (it.targetAmount != 0.0f) {
                    targetAmount = it.targetAmount
                } else {
                    targetAmount = ceil(it.nettoValue / offer.nettoPrice).toInt().toFloat()
                }

                if (isTargetQuantityGRO) {
                    targetAmount *= offer.packageAmount
                }

                val amount = roundToWholeSaleUnit(offer, getNextClosestPacketAmount(targetAmount.toDouble(), currentAmount))
                AddToCartProductInfo(it.wareId, amount, idArray.indexOf(it.wareId))
            }
        }.filterNotNull()
    }


    /**
     * Returns how much must be added to reach the next whole packet. Examples with target 5:
     * current 7 gives ceil(1.4) * 5 - 7 = 3; current 10 or 0 is already a multiple and gives a
     * full 5; a target of 0 always gives 0.
     */
    private fun getNextClosestPacketAmount(packetTargetAmount: Double, basketItemCurrentAmount: Double): Double {
        if (packetTargetAmount == 0.0)
            return 0.0
        if (basketItemCurrentAmount % packetTargetAmount != 0.0) {
            return ceil(basketItemCurrentAmount / packetTargetAmount) * packetTargetAmount - basketItemCurrentAmount
        } else
            return packetTargetAmount
    }


    /**
     * Rounds up to a whole multiple of saleUnit, using the absolute value so the result is never
     * negative; example amount 5 with saleUnit 2 gives 2 * ceil(2.5) = 6.
     */
    private fun roundToWholeSaleUnit(offer: OffersModel, amount: Double): Double {
        val packageAmount = offer.saleUnit.toDouble()
        return packageAmount * ceil(abs(amount / packageAmount))
    }

    /**
     * Recomputes the cart on the calling thread through the offline implementation;
     * refreshDbCartBg instead hands the work to Basket.
     */
    fun refreshDbCart() {
        (getCartOffline() as BaseCartRepositoryOfflineImpl).computeSmallCartAndRefresh()
    }

    fun refreshDbCartBg() {
        Basket.refreshDbCartBg()
    }

    /**
     * Also drops both sentinel keys, not only the ware entries.
     */
    fun clearItemsInProgress() {
        cartItemsInProgress.clear()
    }

    fun setOrderInProgress(progress: Boolean) {
        if (progress) {
            cartItemsInProgress[ORDER_IN_PROGRESS_ID] = 0.0
        } else {
            cartItemsInProgress.remove(ORDER_IN_PROGRESS_ID)
        }
    }

    /**
     * One timestamp is shared by the whole batch. Wares with no stored OffersModel row are
     * skipped, and one background refresh runs after all entries.
     */
    fun addToShoppingList(map: Map<String, Double>) {
        val timeInMillis = Date().time

        map.forEach { entry ->
            SQLite.select()
                    .from(OffersModel::class.java)
                    .where(OffersModel_Table.wareId.eq(entry.key))
                    .querySingle()?.let {
                        BasketUtils.cart().add(it, entry.value, OfferSource.EXTERNAL, timeInMillis)
                    }
        }

        refreshDbCartBg()
    }

    fun setCartOperationInProgress(progress: Boolean) {
        if (progress) {
            cartItemsInProgress[CART_OPERATION_IN_PROGRESS] = 0.0
        } else {
            cartItemsInProgress.remove(CART_OPERATION_IN_PROGRESS)
        }
    }


    /**
     * Deletes the current contractor's unchecked marks for wares no longer in the cart, so marks
     * remain only for wares still present.
     */
    fun clearCheckedItemsForContractor() {
        val allIds = (CartManager.getCartRepository().getCartItemsDb() as MutableList<OffersModel>).map { it.wareId }
        SQLite.delete().from(UncheckedBasketItems::class.java)
                .where(UncheckedBasketItems_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .and (UncheckedBasketItems_Table.wareId.notIn(allIds))
                .execute()
    }


}

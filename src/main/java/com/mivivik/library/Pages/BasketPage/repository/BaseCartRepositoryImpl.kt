/*
 * Routes basket operations for the current user and contractor between a realtime socket, the
 * online cart API, the offline cart and local DBFlow tables. Most mutations send a socket message
 * through CartManager.socket, refresh hit data through HitApiRefresher, and then hand the local
 * change to CartManager.getCartOffline(isFair = false). mergeCartObs uploads the local basket with
 * parameters from mergeParameters; when the server returns objects marked for deletion, it
 * acknowledges them. Reads filter CartValue and ViewBasketOffersModel by the current contractor.
 * Socket sends and refreshes run as soon as a method is called, before anyone subscribes to the
 * returned Single.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.AppConfig
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.CartItemDlx
import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.rest.basket.CartItem
import com.mivivik.library.DataSources.models.rest.basket.CartListRequest
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.rest.basket.CartValue_Table
import com.mivivik.library.DataSources.models.rest.basket.ClientObject
import com.mivivik.library.DataSources.models.rest.basket.DeletedObject
import com.mivivik.library.DataSources.models.rest.basket.MergeRequest
import com.mivivik.library.DataSources.models.rest.basket.MergeRequestAcknowledgeDeletion
import com.mivivik.library.DataSources.models.rest.basket.OperationType
import com.mivivik.library.DataSources.models.rest.basket.Parameter
import com.mivivik.library.DataSources.models.rest.basket.Parameters
import com.mivivik.library.DataSources.models.rest.basket.toCartDateString
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.mivivik.library.Modules.Coupons.CouponRepository
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.shopping.UpdateCountShoppingList
import com.mivivik.library.Modules.Order.order_again_dialog.AddOrderAgain
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.socket.CartRemoveAssortment
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.PromoPacketType
import com.mivivik.library.Pages.BasketPage.socket.SocketOrdersToBasket
import com.mivivik.library.Pages.DayHits.HitApiRefresher
import com.mivivik.library.Pages.Stopper.StopperManager
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.AppInfo
import com.inverce.mod.core.Log
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Date

class BaseCartRepositoryImpl: CartDbBase<ViewBasketOffersModel, BasketItem>(false), CartRepository<ViewBasketOffersModel> {

    companion object {
        val TAG = "CartRepository"
    }

    /**
     * Rebuilt on every read from the current user id, contractor, last business unit and
     * per-installation UUID, joined with dashes. For example, user 42, firm "F1", org "S1" and
     * device "d" give "42-F1-S1-d". The same value identifies the client in merge parameters and
     * in erase-cart socket messages.
     */
    val mergeClientId: String
        get() {
            val userId = User.USER_ID.get()
            val firm = DataSource.CONTRACTOR.get()
            val salesOrg = User.LAST_BUSINESS_UNIT.get()
            val deviceId = AppInfo.getUuidPerInstallation()

            return "$userId-$firm-$salesOrg-$deviceId"
        }

    /**
     * Builds a fresh Parameters object on each call, so it always reflects the current session.
     * The sales organization comes from User.getInstance().businessUnit, while mergeClientId uses
     * User.LAST_BUSINESS_UNIT. hasOffer is true as soon as the OffersModel table has at least one
     * row.
     */
    private fun mergeParameters(): Parameters =
        Parameters().apply {
            parameters = listOf(
                Parameter(name = "@userId", value = User.USER_ID.get().toString(), valueType = 11),
                Parameter(name = "@customerId", value = DataSource.CONTRACTOR.get(), valueType = 16),
                Parameter(name = "@salesOrganization", value = User.getInstance().businessUnit, valueType = 16)
            )
            objectType = "Cart"
            clientId = mergeClientId
            clientCurrentDate = Date().time.toCartDateString()
            hasOffer = SQLite.selectCountOf().from(OffersModel::class.java).hasData()
        }

    /**
     * Converts each BasketItem into a ClientObject and posts all of them with the merge
     * parameters. A missing dataMergeResponse yields an empty list instead of an error. The second
     * map only starts the deletion acknowledgement as a side effect and passes the server list
     * through unchanged.
     */
    override fun mergeCartObs(basketItems: List<BasketItem>): Single<List<ClientObject>> {
        val parameters = mergeParameters()

        val clientObjects = arrayListOf<ClientObject>()

        basketItems.forEach { clientObjects.add(ClientObject().fromBasketItem(it)) }

        return Rest.apiOnline().mergeCart(
            AppConfig.Server.ApiOnlineCart.MERGE_CART,
            MergeRequest(clientObjects, parameters)
        ).map { it.dataMergeResponse?.clientObjects ?: emptyList() }
            .map { sendAcknowledgeDeletion(clientObjects, parameters, it); it }
    }

    /**
     * Fire-and-forget wrapper around sendAcknowledgeDeletionObs. An empty list returns without any
     * request, and failures are only printed, so callers never learn whether the acknowledgement
     * reached the server.
     */
    fun sendAcknowledgeDeletionToServer(idsToDelete: List<String>) {
        if (idsToDelete.isEmpty()) return

        sendAcknowledgeDeletionObs(idsToDelete)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() },
                onSuccess = { })
    }

    /**
     * Acknowledges only the returned objects whose operation equals OperationType.DELETE. It
     * subscribes on its own, so the merge Single completes without waiting for this request.
     */
    private fun sendAcknowledgeDeletion(
        clientObjects: List<ClientObject>,
        parameters: Parameters,
        objectsResponse: List<ClientObject>
    ) {
        val itemsToRemove = objectsResponse.filter {
            it.operation == OperationType.DELETE.type
        }
        if (itemsToRemove.isEmpty()) return

        val userId = User.USER_ID.get()
        val customerId = DataSource.CONTRACTOR.get()
        val organization = User.getInstance().businessUnit
        // The key prefix joins the ids with no separator. User 42, customer "C7" and org "S1" with
        // product "P9" give the key "42C7S1P9".
        val sysId = "$userId$customerId${organization}"
        val deletedObjects = itemsToRemove.map {
            DeletedObject(key = sysId + it.productId, operation = "None", synchronizationOperation = 0)
        }

        val mergeRequest =
            MergeRequestAcknowledgeDeletion(parameters = parameters, deletedObject = deletedObjects)

        Rest.apiOnline().mergeCartAcknowledgeDeletion(
            url = AppConfig.Server.ApiOnlineCart.MERGE_CART_ACKNOWLEDGE_DELETION,
            request = mergeRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() },
                onSuccess = { })
    }

    /**
     * Uses the same key format as sendAcknowledgeDeletion, but takes ware ids directly. Nothing is
     * sent until the caller subscribes, although the parameters and keys are captured at call
     * time.
     */
    fun sendAcknowledgeDeletionObs(idsToDelete: List<String>): Single<Any> {
        val parameters = mergeParameters()

        val userId = User.USER_ID.get()
        val customerId = DataSource.CONTRACTOR.get()
        val organization = User.getInstance().businessUnit
        val sysId = "$userId$customerId${organization}"
        val deletedObjects = idsToDelete.map {
            DeletedObject(key = sysId + it, operation = "None", synchronizationOperation = 0)
        }

        val mergeRequest =
            MergeRequestAcknowledgeDeletion(parameters = parameters, deletedObject = deletedObjects)

        return Rest.apiOnline().mergeCartAcknowledgeDeletion(
            url = AppConfig.Server.ApiOnlineCart.MERGE_CART_ACKNOWLEDGE_DELETION,
            request = mergeRequest
        )
    }

    /**
     * The offline cart is updated and a sync is started right away, before subscription. The
     * returned Single always emits true, whatever the outcome of that work.
     */
    override fun addToCartShoppingList(
        items: List<UpdateCountShoppingList>,
        shoppingListName: String,
        shoppingListId: Long,
        source: OfferSource,
    ): Single<Boolean> {
        val wareIdsWithCount = items.map { it.offer.wareId to (if (it.amount != 0.0) it.amount else it.offer.saleUnit.toDouble()) }.toMap()

        CartManager.getCartOffline(isFair = false)
            .addToCartShoppingList(items, shoppingListName, shoppingListId, source)
        CartSyncManager.sync { }
        return Single.just(true)
    }

    /**
     * The socket delete, the hit refresh for this ware and the coupon deactivation all happen at
     * call time. Only the offline deletion is deferred into the returned Single.
     */
    override fun deleteProductFromCart(wareId: String): Single<BasketValueCartValue> {
        CartManager.socket?.send { sendDeleteProduct(wareId) }
        HitApiRefresher.refreshApiHits(wareId)

        CouponRepository.deactivateCoupon(wareId)

        return CartManager.getCartOffline(isFair = false).deleteProductFromCart(wareId)
    }

    /**
     * cleanCartObs runs its socket part while this method is still building the chain. After
     * success, the database cart is refreshed in the background and budget stats are fetched.
     */
    override fun cleanCart(
        deactivateCoupons: Boolean,
        cleanWithSocketAssortment: List<Int>?,
        source: OfferSource
    ): Single<Boolean> =
        cleanCartObs(deactivateCoupons, cleanWithSocketAssortment, source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess { CartManager.refreshDbCartBg(); CartSyncManager.fetchAndRefreshBudgetStats() }

    private fun cleanCartObs(
        deactivateCoupons: Boolean,
        cleanWithSocketAssortment: List<Int>?,
        source: OfferSource
    ): Single<Boolean> {
        // A null or empty assortment list erases the whole cart by client id. Otherwise one
        // removal message of type 16 goes out per assortment, each followed by its own hit
        // refresh. For example, [1, 3] sends two messages and triggers two refreshes.
        if (cleanWithSocketAssortment.isNullOrEmpty()) {
            CartManager.socket?.send { sendEraseCart(mergeClientId) }
            HitApiRefresher.refreshApiHits()
        } else {
            for (assortment in cleanWithSocketAssortment) {
                val cartRemoveAssortment =
                    CartRemoveAssortment(assortment.toString(), "False")
                CartManager.sendSocket(
                    16,
                    Rest.getGson().toJson(cartRemoveAssortment)
                )
                HitApiRefresher.refreshApiHits()
            }
        }

        // Single.fromCallable defers the clear until subscription, so it runs on the scheduler
        // chosen by subscribeOn and its errors are delivered through the Single.
        return Single.fromCallable { CartSyncManager.clearCartForCurrentContractor(deactivateCoupons, source) }
            .map { true }
    }

    /**
     * The call succeeds only when success is true and both cartValue and item are present; any
     * other response becomes an IOException for the subscriber. On success it acknowledges the
     * deletion, refreshes the database cart in the background, and returns a BasketItem carrying
     * only the returned wareId.
     */
    fun deleteProductFromCartApiOnObs(wareId: String): Single<BasketValueCartValue> =
        Rest.apiOnline().deleteFromCart(wareId)
            .doOnError { it.printStackTrace() }
            .map {
                val value = it.data?.cartValue
                val item = it.data?.item
                if (it.success == true && value != null && item != null) {
                    sendAcknowledgeDeletionToServer(listOf(wareId))
                    CartManager.refreshDbCartBg()
                    val obj = BasketItem()
                    obj.wareId = item.wareId
                    return@map BasketValueCartValue(obj)
                } else throw IOException("getSmallCarSinglet success = false")
            }

    /**
     * Sends a CartItem built from the offer and piece count. The result wraps the basketItem
     * passed in, which may be null, rather than anything from the response.
     */
    fun addToCartApiOnObs(
        basketItem: BasketItem?,
        offersModel: OffersModel,
        currentPieces: Double,
        oldCount: Double,
        source: OfferSource
    ): Single<BasketValueCartValue> {
        val obj = CartItem()
        obj.fromOffersModel(basketItem, offersModel, currentPieces)
        return Rest.apiOnline().addToCart(obj)
            .doOnError { it.printStackTrace() }
            .map { BasketValueCartValue(basketItem) }
    }

    /**
     * CartItemDlx is built only for the socket message. The stopper dialog check and the socket
     * send happen before the offline add is returned.
     */
    override fun addToCart(
        basketItem: BasketItem?,
        offersModel: OffersModel,
        currentPieces: Double,
        oldCount: Double,
        source: OfferSource
    ): Single<BasketValueCartValue> {
        val obj = CartItemDlx()
        obj.fromOffersModel(basketItem, offersModel, currentPieces)

        StopperManager.showDialogAIfNeeded()

        CartManager.socket?.send {
            sendAddToCart(obj, offersModel)
        }
        HitApiRefresher.refreshApiHits(offersModel.wareId)

        return CartManager.getCartOffline(isFair = false)
            .addToCart(basketItem, offersModel, currentPieces, oldCount, source)
    }

    /**
     * When no CartValue row exists for the current contractor, this returns a zeroed CartValue, so
     * callers never get null.
     */
    override fun getCartValueDb(): CartValue =
        SQLite.select().from(CartValue::class.java)
            .where(CartValue_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
            .querySingle() ?: CartValue(0, 0.0, 0.0)

    /**
     * Fetches the cart from the online API and maps the response to BasketItems through
     * CartItemsResponseMapper.
     */
    override fun getCartItemsRawObs(): Single<List<BasketItem>> =
        Rest.apiOnline().getCartList(CartListRequest()).doOnError { it.printStackTrace() }
            .map { CartItemsResponseMapper(it) }

    /**
     * Returns only rows with a count above zero for the current contractor-with-login, sorted
     * ascending by ware name.
     */
    override fun getCartItemsDb(): List<ViewBasketOffersModel> =
        SQLite.select().from(ViewBasketOffersModel::class.java)
            .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .and(ViewBasketOffersModel_ViewTable.count.greaterThan(0.0))
            .orderBy(ViewBasketOffersModel_ViewTable.wareName, true)
            .queryList()

    /**
     * Uses the same filter as getCartItemsDb, so the result equals that list's size.
     * deleteSelectedItemsFromCart relies on this to detect a delete-all.
     */
    fun getCartItemsDbCount(): Long =
        SQLite.selectCountOf().from(ViewBasketOffersModel::class.java)
            .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .and(ViewBasketOffersModel_ViewTable.count.greaterThan(0.0))
            .orderBy(ViewBasketOffersModel_ViewTable.wareName, true)
            .count()

    /**
     * Filters in memory, keeping the name order. Ids that are not in the cart are ignored, and the
     * ids list is searched once for each row.
     */
    override fun getCartItemsDb(ids: List<String>): List<ViewBasketOffersModel> {
        return getCartItemsDb().filter { ids.contains(it.wareId) }
    }

    /**
     * Reads indexCount from the stored CartValue, which gives 0 when no row exists for the
     * contractor.
     */
    override fun getCartItemsCount(): Int {
        return getCartValueDb().indexCount
    }

    private fun addMultipleObs(
        map: MutableMap<String, Double?>,
        shoppingListName: String,
        shoppingListId: Long?,
    ): Single<Boolean> =
        Rest.apiOnline().addToCartShoppingList(shoppingListName, map)
            .doOnSuccess { CartManager.refreshDbCartBg() }
            .map { true }

    /**
     * Hits are refreshed only when clearCart is set, on the io scheduler, before the offline cart
     * clears and adds the products. The result is delivered on the main thread.
     */
    override fun cleanCartAndAddMany(
        productsToAdd: List<AddToCartProductInfo>,
        clearCart: Boolean,
        offerSource: OfferSource
    ): Single<Boolean> =
        Single.just(true)
            .map { if (clearCart) HitApiRefresher.refreshApiHits() }
            .subscribeOn(Schedulers.io())
            .flatMap {
                CartManager.getCartOffline(isFair = false)
                    .cleanCartAndAddMany(productsToAdd, clearCart, offerSource)
            }
            .flatMap { Single.just(it) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the promo-packet ADD message and refreshes all hits at call time. Only the offline add
     * is returned as a Single.
     */
    override fun addToCartPacketPromotion(
        productsToAdd: List<AddToCartProductInfo>,
        promotionId: String,
        offerSource: OfferSource
    ): Single<Boolean> {
        StopperManager.showDialogAIfNeeded()

        CartManager.socket?.send {
            sendPromoPacketHzSocket(promotionId, PromoPacketType.ADD)
        }
        HitApiRefresher.refreshApiHits()

        return CartManager.getCartOffline(isFair = false)
            .addToCartPacketPromotion(
                productsToAdd,
                promotionId,
                offerSource
            )
    }

    /**
     * An empty id list returns true without touching the socket, the database or the callback.
     * Otherwise the work starts only on subscription, because it sits inside flatMap.
     */
    override fun deleteSelectedItemsFromCart(
        idsToDelete: List<String>,
        source: OfferSource,
        callbackFromRequests: () -> Unit
    ): Single<Boolean> {
        if (idsToDelete.isEmpty()) {
            return Single.just(true)
        }
        return Single.just(true)
            .flatMap {
                // Compares counts only, not the ids themselves. With three items in the cart and
                // three ids, the whole cart is erased instead of deleting item by item.
                val deleteAll = getCartItemsDbCount() == idsToDelete.size.toLong()
                CartManager.getCartOffline(isFair = false).getCartItemsDb()

                return@flatMap if (deleteAll) {
                    CartManager.socket?.send {
                        sendEraseCart(mergeClientId)
                    }
                    HitApiRefresher.refreshApiHits(idsToDelete)
                    return@flatMap CartManager.getCartOffline(isFair = false)
                        .cleanCart(false, null, source)
                        .doAfterTerminate { callbackFromRequests() }
                } else {
                    // small selections are removed item by item, larger ones are merged afterwards
                    return@flatMap if (idsToDelete.size < 100) {
                        // Under 100 ids, a socket delete is sent first. When the offline deletion
                        // ends, the acknowledgement is sent, and callbackFromRequests runs only
                        // after that request terminates.
                        CartManager.socket?.send {
                            sendDeleteSelectedProducts(idsToDelete)
                        }

                        HitApiRefresher.refreshApiHits(idsToDelete)

                        CartManager.getCartOffline(isFair = false)
                            .deleteSelectedItemsFromCart(idsToDelete, source) { }
                            .doAfterTerminate {
                                sendAcknowledgeDeletionObs(idsToDelete)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doAfterTerminate { callbackFromRequests() }
                                    .subscribeBy(onError = { it.printStackTrace() },
                                        onSuccess = { })
                            }

                    } else {
                        // At 100 ids or more, no socket message is sent. After the offline
                        // deletion ends, a full sync runs, and callbackFromRequests fires once the
                        // sync finishes.
                        return@flatMap CartManager.getCartOffline(isFair = false).deleteSelectedItemsFromCart(
                            idsToDelete,
                            source
                        ) { }.doAfterTerminate {
                            Log.e("ORDER", "delete selected, start merge")
                            CartSyncManager.sync { callbackFromRequests() }
                        }
                    }
                }
            }
    }

    /**
     * When orderAgain.clearCart is set, the cart is erased over the socket and cleaned offline
     * before the reorder request is built.
     */
    override fun cleanCartAndHistoricOrder(
        orderId: Int,
        source: OfferSource,
        orderAgain: AddOrderAgain
    ): Single<String> {
        if (orderAgain.clearCart) {
            CartManager.socket?.send { sendEraseCart(mergeClientId) }
            HitApiRefresher.refreshApiHits()
            CartManager.getCartOffline(isFair = false).cleanCart(cleanWithSocketAssortment = null, source = source)
        }

        // type is left null, range comes from orderAgain.typeAdd, and the single order id is sent
        // as a string.
        val request = SocketOrdersToBasket().also {
            it.type = null
            it.range = orderAgain.typeAdd
            it.orderIds = listOf(orderId.toString())
        }

        // Emits the server's message, or an empty string when data or message is missing.
        return Rest.apiOnline().rewriteOrderToBasket(request)
            .map { it.data?.message ?: "" }
    }

    /**
     * Delegates directly to the offline cart, so it reflects local data only.
     */
    override fun getCartItemForPromotion(promotionId: String): List<BasketItem> =
        CartManager.getCartOffline(isFair = false)
            .getCartItemForPromotion(promotionId = promotionId)

    /**
     * Sums computeNettoHitValue over the stored cart rows whose offerTypeSecond is in
     * assortmentTypes. An empty list, or no matching rows, gives 0.0.
     */
    fun getCartValueByAssortment(assortmentTypes: List<Int>): Double {
        val items = getCartItemsDb()
        var sum = 0.0

        Log.v("Assortment", "asortyment koszyk $assortmentTypes")

        items
            .filter { it.offerTypeSecond in assortmentTypes }
            .forEach { obj ->
                sum += OfflineCartCountUtils.computeNettoHitValue(obj)
            }

        return sum
    }
}

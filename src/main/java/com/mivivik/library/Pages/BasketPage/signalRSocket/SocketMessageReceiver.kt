/*
 * Receives cart and budget messages from a SignalR hub and applies them to the local cart store.
 * Creating the receiver binds one handler per socket message name on the hub, and each handler
 * gets its arguments deserialized in the order of the Java classes passed to hub.on. Most handlers
 * change the local cart through CartManager or CartSyncManager, acknowledge removed ids to the
 * server, post SyncCartFinishedEvent so listeners redraw, refresh day-hit state through
 * HitCartSocketRefresher, and finally store any attached budget status through refreshBudgetStats.
 * Several handlers drop the message entirely while CartManager.cartItemsInProgress is non-empty.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket

import com.mivivik.library.DataSources.load.DbParser
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus
import com.mivivik.library.Debug.DebugSockets
import com.mivivik.library.Modules.Offer.shopping.filterNotInCart
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.GetCartListSyncManager
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.services.BudgetStatsRefreshListener
import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketTypes.*
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.AddPromoPacketHzSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.AddToCartMultiSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.AddToCartSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.BudgetSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.ClearShoppingBasketSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.DayOfTheHitSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.DeleteItemsByAssortment
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.DeleteSelectedProductsSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.PromoPacketType
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.RewriteOrderToShoppingBasketSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.UserParameter
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.WebSocketInfo
import com.mivivik.library.Pages.DayHits.HitCartSocketRefresher
import com.mivivik.library.Pages.DayHits.OnCartSocket40
import com.mivivik.library.Rest.Rest
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import com.microsoft.signalr.HubConnection
import kotlin.reflect.KFunction4

/**
 * Holds no state of its own besides the hub; all cart data lives in CartManager, CartSyncManager
 * and the database they write to.
 */
class SocketMessageReceiver(private val hub: HubConnection) {

    init {
        // Binding happens in init, so every handler is registered as soon as the receiver is
        // constructed, before any later message from the hub can be dispatched.
        handleSocketMessages()
    }

    private fun handleSocketMessages() {
        // For each hub.on call the list of classes must match the handler's parameters in number
        // and order, because the SignalR client deserializes each positional argument into the
        // class at the same position. Boolean::class.javaPrimitiveType is the primitive boolean
        // class and is never null, so the !! cannot throw.
        hub.on(ADD_PROMO_PACKET_HZ.socketName, ::addPromoPacketHz,
                AddPromoPacketHzSocket::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

        hub.on(ADD_TO_CART.socketName, ::addToCart,
                AddToCartSocket::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
        // The seven classes map to payload, shopping list id, shopping list name, isFair,
        // promocjaTargowaId, shouldSync and uuid, in that order.
        hub.on(ADD_TO_CART_MULTI.socketName, ::addToCartMulti,
                AddToCartMultiSocket::class.java, Int::class.javaPrimitiveType!!,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType!!, String::class.java)

        // Unlike most messages, this one carries the budget status first and the payload fourth,
        // so the class order here differs from the others.
        hub.on(CLEAR_SHOPPING_BASKET.socketName, ::clearShoppingBasket,
                BudgetInfoStatus::class.java, Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, ClearShoppingBasketSocket::class.java, String::class.java)

        hub.on(DELETE_PRODUCT.socketName, ::deleteProduct,
                String::class.java, BudgetInfoStatus::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
        hub.on(DELETE_SELECTED_PRODUCTS.socketName, ::deleteSelectedProducts,
                DeleteSelectedProductsSocket::class.java, BudgetInfoStatus::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

        // Seven arguments: contractor id, user id, bu, budget, isFair, shouldSync and uuid.
        hub.on(ERASE_CART.socketName, ::eraseCart,
                String::class.java, Int::class.javaPrimitiveType!!, String::class.java, BudgetInfoStatus::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
        hub.on(FORCE_SYNC_CART.socketName, ::forceCartSync,
                BudgetInfoStatus::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

        // Takes a single payload argument with no sync flag or uuid.
        hub.on(HIT_OF_THE_DAY_ALERT.socketName, ::dayOfTheHitSocket, DayOfTheHitSocket::class.java)
        hub.on(REWRITE_ORDERS_TO_SHOPPING_BASKET.socketName, ::rewriteOrderToShoppingBasket,
                RewriteOrderToShoppingBasketSocket::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
        // The second argument is deserialized as a primitive int and passed to the handler's Int?
        // parameter.
        hub.on(SAVE_BUDGET.socketName, ::budgetSocket,
                BudgetSocket::class.java, Int::class.javaPrimitiveType!!, String::class.java, WebSocketInfo::class.java, UserParameter::class.java, String::class.java)
    }

    @Deprecated("nobody uses it, delete when confirmed")
    private fun updateProduct(
            productId: String?,
            count: Int?,
            isFair: String?,
            shouldSyncSocket: Boolean?,
            uuid: String?

    ) {
        DebugSockets.log("Receiver", "Received updateProduct $productId $count", mapOf("productId" to productId, "count" to count, "shouldSync" to shouldSyncSocket, "uuid" to uuid))
        Log.i(SignalRSocket.TAG, "Socket received updateProduct")
        if (CartManager.cartItemsInProgress.isNotEmpty()) {
            Log.i(SignalRSocket.TAG, "Omit body updateProduct, cartItems in progress")
            return
        }
    }

    private fun dayOfTheHitSocket(dayOfTheHitSocket: DayOfTheHitSocket?) {
        DebugSockets.log("Receiver", "Received dayOfTheHitSocket ", mapOf("dayOfTheHitSocket" to dayOfTheHitSocket))
        Log.i(SignalRSocket.TAG, "Socket received dayOfTheHitSocket")
        // A null payload is ignored; only a non-null one is forwarded to OnCartSocket40.
        if (dayOfTheHitSocket != null)
            OnCartSocket40.onCartSocket40(dayOfTheHitSocket)
    }

    /**
     * Deletes every stored cart item of the given assortment, acknowledges the deleted ids to the
     * server and refreshes hits for them. The budget status is stored even when assortment is
     * null. The finish event is posted on the calling thread here rather than through IM.onUi().
     */
    private fun clearShoppingBasket(
            budget: BudgetInfoStatus?,
            assortment: Int?,
            isFair: Boolean?,
            offers: ClearShoppingBasketSocket?,
            uuid: String?
    ) {
        DebugSockets.log("Receiver", "clearShoppingBasket assortment $assortment", mapOf("assortment" to assortment, "offers" to offers, "budget" to budget))
        Log.i(SignalRSocket.TAG, "Socket received clearShoppingBasket")
        if (assortment != null) {
            // The returned list is fed to both the server acknowledgement and the hit refresh, so
            // both see exactly the ids removed from the database.
            val list = CartManager.deleteCartItemsDBByAssortment(assortment)

            CartManager.getBaseCartRepositoryOnline().sendAcknowledgeDeletionToServer(list)
            SyncCartFinishedEvent.post().onCartSyncFinished(true)
            HitCartSocketRefresher.refreshAllIfHits(list)
        }
        refreshBudgetStats(budget)
    }

    // Binds a handler receiving (payload, isFair, shouldSync, uuid) to the given socket message.
    private inline fun <reified T> register(socketType: SocketTypes, function: KFunction4<T?, String?, Boolean?, String?, Unit>) {
        hub.on(socketType.socketName, function,
                T::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
    }

    /**
     * isFair from the message is not used; the deletion always runs with isFair = false.
     */
    private fun deleteProduct(
            productId: String?,
            budget: BudgetInfoStatus?,
            isFair: String?,
            shouldSyncSocket: Boolean?,
            uuid: String?
    ) {
        DebugSockets.log("Receiver", "Received deleteProduct $productId", mapOf("shouldSync" to shouldSyncSocket, "uuid" to uuid, "budget" to budget))
        Log.i(SignalRSocket.TAG, "Socket received deleteProduct")
        // While local cart items are in progress the whole message is dropped, including its
        // budget status, because the return comes before refreshBudgetStats.
        if (CartManager.cartItemsInProgress.isNotEmpty()) {
            DebugSockets.log("Receiver", "Omit deleteProduct, cartInProgress")
            Log.i(SignalRSocket.TAG, "Omit body deleteProduct, cartItems in progress")
            return
        }

        if (productId != null) {
            CartSyncManager.deleteItemAndCoupon(isFair = false, productId)

            // The acknowledgement carries only the single deleted product id.
            CartManager.getBaseCartRepositoryOnline().sendAcknowledgeDeletionToServer(listOf(productId))

            SyncCartFinishedEvent.post().onCartSyncFinished(true)
            HitCartSocketRefresher.refreshAllIfHits(listOfNotNull(productId))

        }
        refreshBudgetStats(budget)
    }

    /**
     * Only wareId and budgetPrice from the payload affect the cart; the other arguments appear
     * solely in the logs. The in-progress check drops the message before any comparison.
     */
    private fun budgetSocket(
            budgetSocket: BudgetSocket?, userId: Int?,
            contractorId: String?,
            webSocketInfo: WebSocketInfo?,
            userParameter: UserParameter?,
            uuid: String?
    ) {
        DebugSockets.log("Receiver", "Received budgetSocket", mapOf("budgetSocket" to budgetSocket, "uuid" to uuid))
        Log.i(SignalRSocket.TAG, "Socket received budgetSocket${budgetSocket}")
        if (CartManager.cartItemsInProgress.isNotEmpty()) {
            DebugSockets.log("Receiver", "Omit budgetSocket, cartInProgress")
            Log.i(SignalRSocket.TAG, "Omit body budgetSocket, cartItems in progress")
            return
        }

        val wareId = budgetSocket?.wareId
        val budgetPrice = budgetSocket?.budgetPrice
        if (wareId != null && budgetPrice != null) {

            val cartItemBudgetPrice = CartManager.getCartRepository(false).getCartItem(wareId)?.budgetPrice
            // Writes only when the price changed. Example: stored 10.0 and incoming 10.0 means no
            // write and no event; stored null, because the item is missing or has no budget price,
            // and incoming 10.0 means the price is set and stats are refetched.
            if (cartItemBudgetPrice == null || cartItemBudgetPrice != budgetPrice) {
                Log.i(SignalRSocket.TAG, "Cart Socket budgetSocket, budget price refresh")
                CartManager.getCartRepository(false).setCartItemBudgetPrice(wareId, budgetPrice)

                SyncCartFinishedEvent.post().onCartSyncFinished(true)
                // This message carries no BudgetInfoStatus, so stats are refetched through
                // CartSyncManager instead of being stored through refreshBudgetStats.
                CartSyncManager.fetchAndRefreshBudgetStats()
            } else {
                DebugSockets.log("Receiver", "Omit budgetSocket, budget price is the same, no need to refresh")
                Log.i(SignalRSocket.TAG, "Cart Socket budgetSocket, budget price is the same, no need to refresh")

            }
        }
    }

    private fun forceCartSync(
            budget: BudgetInfoStatus?,
            shouldSyncSocket: Boolean?,
            uuid: String?
    ) {
        DebugSockets.log("Receiver", "Received shouldSyncSocket", mapOf("shouldSync" to shouldSyncSocket, "uuid" to uuid, "budget" to budget))

        Log.i(SignalRSocket.TAG, "Socket received forceCartSync")
        val cartInProgress = CartManager.cartItemsInProgress
        // The full cart sync runs only when no local items are in progress, but the budget status
        // below is stored either way.
        if (cartInProgress.isEmpty())
            CartSyncManager.sync()
        refreshBudgetStats(budget)
    }

    /**
     * Has no in-progress check, so it always clears. The cart cleared is the one CartSyncManager
     * treats as the current contractor's; contractorId, userId and bu from the message are only
     * logged.
     */
    private fun eraseCart(
            contractorId: String?,
            userId: Int?,
            bu: String?,
            budget: BudgetInfoStatus?,
            isFair: String?,
            shouldSyncSocket: Boolean?,
            uuid: String?
    ) {
        DebugSockets.log("Receiver", "Received erase cart", mapOf("contractorId" to contractorId, "userId" to userId, "bu" to bu, "shouldSync" to shouldSyncSocket, "uuid" to uuid, "budget" to budget))
        Log.i(SignalRSocket.TAG, "Socket received erase cart")

        // The ids returned by the clear are acknowledged to the server further down.
        val list = CartSyncManager.clearCartForCurrentContractor()

        // The database cart is reloaded before the finish event is queued on the UI thread, and
        // every hit is refreshed instead of only the removed ids.
        CartManager.refreshDbCartBg()
        IM.onUi().execute { SyncCartFinishedEvent.post().onCartSyncFinished(true) }
        CartManager.getBaseCartRepositoryOnline().sendAcknowledgeDeletionToServer(list)
        HitCartSocketRefresher.refreshAllHits()
        refreshBudgetStats(budget)
    }

    @Deprecated("need to be deleted")
    private fun replaceMeWithImplementation(
            item: Any?,
            isFair: String?,
            shouldSyncSocket: Boolean?,
            uuid: String?

    ) {
        Log.v("TAG", Rest.getGson().toJson(item))
        DebugSockets.log("Receiver", "Received replaceMeWithImplementation", mapOf("socket" to item, "shouldSync" to shouldSyncSocket, "uuid" to uuid))
    }

    /**
     * The payload is used as a map from key to quantity. Entries with a null key or value are
     * dropped first. For example {"A": 2.0, null: 1.0, "B": null} becomes {"A": 2.0} before
     * filterNotInCart runs. There is no in-progress check here.
     */
    private fun addToCartMulti(
            item: AddToCartMultiSocket?,
            shoppingListId: Int?,
            shoppingListName: String?,
            isFair: String?,
            promocjaTargowaId: String?,
            shouldSyncSocket: Boolean?,
            uuid: String?
    ) {
        Log.i(SignalRSocket.TAG, "Socket received addToCartMulti ${item}")
        DebugSockets.log("Receiver", "Received addPromoPacketHz", mapOf("socket" to item, "shouldSync" to shouldSyncSocket, "uuid" to uuid))

        if (item != null) {
            val filterNotInCart = com.mivivik.library.Modules.Offer.shopping.filterNotInCart(item.filter { it.key != null && it.value != null })
            if (filterNotInCart.isNotEmpty()) {
                // The cast to non-null types holds at runtime for the entries, because null keys
                // and values were filtered out above.
                CartManager.addToShoppingList(filterNotInCart as Map<String, Double>)

                IM.onUi().execute { SyncCartFinishedEvent.post().onCartSyncFinished(true) }
                // Hits are refreshed for every non-null key of the original payload, including
                // keys that filterNotInCart removed.
                HitCartSocketRefresher.refreshCartHits(item.entries.map { it.key }.filterNotNull())
            }
        }
    }

    /**
     * The type field is compared against the type codes of PromoPacketType.ADD and DELETE. Any
     * other value yields an empty list, so nothing is acknowledged. The ids returned by the
     * promotion update are sent as deletion acknowledgements.
     */
    internal fun addPromoPacketHz(
            item: AddPromoPacketHzSocket?,
            isFair: String?,
            shouldSyncSocket: Boolean?,
            uuid: String?
    ) {
        Log.i(SignalRSocket.TAG, "Socket received addPromoPacketHz ${item}")
        DebugSockets.log("Receiver", "Received addPromoPacketHz", mapOf("socket" to item, "shouldSync" to shouldSyncSocket, "uuid" to uuid))

        if (item != null) {
            val promotionId = item.promotionId
            val type = item.type
            if (promotionId != null && type != null) {
                val ids = when (type) {
                    PromoPacketType.ADD.type -> { CartManager.updateProductsPackagePromotion(promotionId, add = true) }
                    PromoPacketType.DELETE.type -> { CartManager.updateProductsPackagePromotion(promotionId, add = false) }
                    else -> { emptyList() }
                }
                // isNullOrEmpty also accepts a null result from updateProductsPackagePromotion.
                if (!ids.isNullOrEmpty()) {
                    CartManager.getBaseCartRepositoryOnline().sendAcknowledgeDeletionToServer(ids)
                }
            }
        }
        // These three steps run even when the payload or its fields are null, so every such
        // message reloads the database cart, posts the finish event and refreshes all hits.
        CartManager.refreshDbCartBg()
        IM.onUi().execute { SyncCartFinishedEvent.post().onCartSyncFinished(true) }

        HitCartSocketRefresher.refreshAllHits()
    }

    /**
     * Deletes stored cart items by assortment names and acknowledges the removed ids. An empty
     * payload returns before any database work or event, and a null payload does nothing.
     */
    private fun deleteItemsByAssortment(
            deleteItemsByAssortment: DeleteItemsByAssortment?,
            shouldSyncSocket: Boolean?,
            isFair: String?,
            uuid: String?
    ) {
        DebugSockets.log("Receiver", "Received deleteItemsByAssortment $deleteItemsByAssortment", mapOf("socket" to deleteItemsByAssortment, "shouldSync" to shouldSyncSocket, "uuid" to uuid))
        Log.i(SignalRSocket.TAG, "Socket received  deleteItemsByAssortment")
        if (deleteItemsByAssortment != null) {
            if (deleteItemsByAssortment.isEmpty()) return
            val list = CartManager.deleteCartItemsDBByAssortmentNames(deleteItemsByAssortment)
            CartManager.getBaseCartRepositoryOnline().sendAcknowledgeDeletionToServer(list)
            SyncCartFinishedEvent.post().onCartSyncFinished(true)
            HitCartSocketRefresher.refreshAllIfHits(list)
        }
    }

    /**
     * While local items are in progress the message is dropped. Otherwise one item is created or
     * updated from the payload.
     */
    internal fun addToCart(
            item: AddToCartSocket?,
            isFair: String?,
            shouldSyncSocket: Boolean?,
            uuid: String?
    ) {

        DebugSockets.log("Receiver", "Received addToCart ${item?.wareId} ${item?.value}", mapOf("socket" to item, "shouldSync" to shouldSyncSocket, "uuid" to uuid))

        Log.i(SignalRSocket.TAG, "Socket received ${item}")

        val cartInProgress = CartManager.cartItemsInProgress
        if (cartInProgress.isNotEmpty()) {
            DebugSockets.log("Receiver", "Omit deleteProduct, cartInProgress")

            Log.i(SignalRSocket.TAG, "Omit body addToCart, cartItems in progress")
            return
        }

        if (item != null) {

            // The stored item is read once, and that same snapshot is passed both to toBasketItem
            // and to saveOrUpdateCartItem.
            val currentCartItem = CartManager.getCartRepository(false).getCartItem(item.wareId ?: "")
            CartSyncManager.saveOrUpdateCartItem(isFair = false, basketItemWithExtra = item.toBasketItem(currentCartItem), currentCartItem)

            IM.onUi().execute { SyncCartFinishedEvent.post().onCartSyncFinished(true) }
            // Hits are refreshed only for this item's wareId, and for none when wareId is null.
            HitCartSocketRefresher.refreshCartHits(listOfNotNull(item.wareId))

        }
    }

    /**
     * The payload is a list of product ids, so it can be assigned to List<String> below. There is
     * no in-progress check.
     */
    private fun deleteSelectedProducts(
            item: DeleteSelectedProductsSocket?,
            budget: BudgetInfoStatus?,
            isFair: String?,
            shouldSyncSocket: Boolean?,
            uuid: String?
    ) {
        Log.i(SignalRSocket.TAG, "Socket received deleteSelectedProducts ${item}")
        DebugSockets.log("Receiver", "Received deleteSelectedProducts size ${item?.size}", mapOf("socket" to item, "shouldSync" to shouldSyncSocket, "uuid" to uuid, "budget" to budget))

        if (item != null) {
            // Deletion and the finish event happen only for a non-empty list, but the hit refresh
            // and the server acknowledgement below run for an empty list too.
            if (item.isNotEmpty()) {
                CartManager.deleteBasketItemsByIdAndCoupons(item)
                IM.onUi().execute { SyncCartFinishedEvent.post().onCartSyncFinished(true) }
            }

            val socketSelectedItems: List<String> = item
            HitCartSocketRefresher.refreshAllIfHits(socketSelectedItems)

            CartManager.getBaseCartRepositoryOnline().sendAcknowledgeDeletionToServer(socketSelectedItems)

        }

        // Runs whether or not the payload was null.
        refreshBudgetStats(budget)
    }

    /**
     * The payload is only logged. The message triggers a GetCartListSyncManager sync, and only
     * when no local cart items are in progress.
     */
    private fun rewriteOrderToShoppingBasket(
            item: RewriteOrderToShoppingBasketSocket?,
            shouldSyncSocket: Boolean?,
            uuid: String?
    ) {
        Log.i(SignalRSocket.TAG, "Socket received rewriteOrderToShoppingBasket ${item}")
        DebugSockets.log("Receiver", "Received rewriteOrderToShoppingBasket ", mapOf("socket" to item, "shouldSync" to shouldSyncSocket, "uuid" to uuid))
        val cartInProgress = CartManager.cartItemsInProgress
        if (cartInProgress.isEmpty())
            GetCartListSyncManager.sync()
    }

    /**
     * Stores the budget status sent with a message and notifies BudgetStatsRefreshListener
     * subscribers. A null budget does nothing beyond the warning log, which is written before the
     * null check.
     */
    private fun refreshBudgetStats(budget: BudgetInfoStatus?) {

        Log.w(SignalRSocket.TAG, "Budget stats update finished")

        if (budget != null) {

            DebugSockets.log("Receiver", "Budget stats update finished")

            // The save happens on the calling thread before the notification is queued on the UI
            // thread, so listeners run after the new status has been saved.
            DbParser.saveInDbBudget(budget)
            IM.onUi().execute { Event.Bus.post(BudgetStatsRefreshListener::class.java).onBudgetStatsRefreshed() }
        }
    }

}

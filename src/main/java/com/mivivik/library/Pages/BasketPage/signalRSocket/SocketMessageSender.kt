/*
 * Sends basket commands to a SignalR hub by method name, packing each call's arguments in the
 * order the hub method expects. Every public method builds its arguments and passes them to send,
 * which invokes only when the hub is connected and otherwise logs the failure and drops the call.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.CartItemDlx
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Debug.DebugSockets
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.AddPromoPacketHzSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.AddToCartSocket
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.PromoPacketType
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.AppInfo
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionState

class SocketMessageSender(
    val hub: HubConnection
) {

    private fun send(method: String, vararg args: Any?) {
        // Calls made while disconnected are not queued or retried; they are only logged.
        if (hub.connectionState == HubConnectionState.CONNECTED) {
            hub.invoke(method, *args)
            DebugSockets.log("Sender", "Send $method", args.toList())
        } else {
            DebugSockets.log("Sender", "Send $method", "Fail not connected")
        }
    }

    fun sendAddToCart(basketItem: CartItemDlx, offer: OffersModel) {
        // Packs price, rebate and VAT from the offer, ware, promotion and value from the basket
        // item, and the contractor from DataSource.
        val addToCart = AddToCartSocket(
            offer.rebate, offer.nettoPrice, 0.0,
            DataSource.CONTRACTOR.get(), 7, basketItem.budgetPromotionId, "0",
            basketItem.wareId, "IloscZam", offer.vat, basketItem.value, "0"
        )
        // Most calls end with "", true and the per-installation UUID; sendForceSync leaves out the
        // empty string.
        send(SocketTypes.ADD_TO_CART.socketName, addToCart, "", true, AppInfo.getUuidPerInstallation())
    }

    fun sendEraseCart(mergeClientId: String) {
        // USER_ID must hold a String or the cast throws; a non-numeric id is sent as null.
        send(SocketTypes.ERASE_CART.socketName, DataSource.CONTRACTOR.get(), (User.USER_ID.get() as String).toIntOrNull(), User.getInstance().businessUnit, null, "", true, AppInfo.getUuidPerInstallation())
    }

    fun sendDeleteProduct(productId: String) {
        send(SocketTypes.DELETE_PRODUCT.socketName, productId, null, "", true, AppInfo.getUuidPerInstallation())
    }

    fun sendForceSync() {
        send(SocketTypes.FORCE_SYNC_CART.socketName, null, true, AppInfo.getUuidPerInstallation())
    }

    fun sendDeleteSelectedProducts(products: List<String>) {
        send(SocketTypes.DELETE_SELECTED_PRODUCTS.socketName, products, null, "", true, AppInfo.getUuidPerInstallation())
    }

    fun sendPromoPacketHzSocket(promotionId: String, add: PromoPacketType) {
        send(SocketTypes.ADD_PROMO_PACKET_HZ.socketName, AddPromoPacketHzSocket(promotionId, add.type), "", true, AppInfo.getUuidPerInstallation())
    }
}

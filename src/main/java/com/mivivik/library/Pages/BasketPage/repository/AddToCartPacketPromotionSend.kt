/*
 * Socket action that, when invoked with a sender, sends a promotion packet of type ADD for the
 * promotion id captured at construction.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketMessageSender
import com.mivivik.library.Pages.BasketPage.signalRSocket.model.PromoPacketType

class AddToCartPacketPromotionSend(
    private val promotionId: String,
) : (SocketMessageSender) -> Unit {
    override fun invoke(socket: SocketMessageSender) = socket.sendPromoPacketHzSocket(promotionId, PromoPacketType.ADD)
}

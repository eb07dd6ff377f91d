/*
 * Socket action that captures a cart item and its offers model, and when invoked with a sender
 * passes both to that sender's add-to-cart message.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.CartItemDlx
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketMessageSender

class AddToCartSocketSend(
    private val cartItem: CartItemDlx,
    private val offersModel: OffersModel,
) : (SocketMessageSender) -> Unit {
    override fun invoke(socket: SocketMessageSender) =
        socket.sendAddToCart(cartItem, offersModel)
}

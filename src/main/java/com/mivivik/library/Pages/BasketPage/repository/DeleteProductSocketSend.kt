/*
 * Socket action holding one ware id; invoking it with a sender sends a delete-product message for
 * that id.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketMessageSender

class DeleteProductSocketSend(
    private val wareId: String,
) : (SocketMessageSender) -> Unit {
    override fun invoke(socket: SocketMessageSender) = socket.sendDeleteProduct(wareId)
}

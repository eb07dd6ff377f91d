/*
 * Socket action that sends an erase-cart message carrying the repository's merge client id, read
 * when the action runs rather than when it is built.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketMessageSender

class DeleteSelectedEraseCartSend(private val repository: BaseCartRepositoryImpl) : (SocketMessageSender) -> Unit {
    override fun invoke(socket: SocketMessageSender) = socket.sendEraseCart(repository.mergeClientId)
}

/*
 * Socket action that sends one delete-selected-products message carrying the whole captured list
 * of ids.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketMessageSender

class DeleteSelectedIdsSend(private val idsToDelete: List<String>) : (SocketMessageSender) -> Unit {
    override fun invoke(socket: SocketMessageSender) = socket.sendDeleteSelectedProducts(idsToDelete)
}

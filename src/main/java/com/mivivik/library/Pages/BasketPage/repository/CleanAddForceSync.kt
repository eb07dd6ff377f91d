/*
 * Socket action that asks the sender it receives to send a force-sync message.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketMessageSender

object CleanAddForceSync : (SocketMessageSender) -> Unit {
    override fun invoke(socket: SocketMessageSender) = socket.sendForceSync()
}

/*
 * Socket action that sends a force-sync message through the sender it receives.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketMessageSender

object ShoppingListForceSync : (SocketMessageSender) -> Unit {
    override fun invoke(socket: SocketMessageSender) {
        socket.sendForceSync()
    }
}

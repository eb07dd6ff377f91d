/*
 * Action given to the socket's send; it calls sendForceSync on the sender.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Pages.BasketPage.signalRSocket.SocketMessageSender

internal object ForceSyncSender: (SocketMessageSender) -> Unit by { it.sendForceSync() }

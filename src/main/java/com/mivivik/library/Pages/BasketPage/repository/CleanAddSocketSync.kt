/*
 * Ignores the sync result and, only if CartManager has a socket, sends a force-sync through it.
 */
package com.mivivik.library.Pages.BasketPage.repository

object CleanAddSocketSync : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        CartManager.socket?.send(CleanAddForceSync)
    }
}

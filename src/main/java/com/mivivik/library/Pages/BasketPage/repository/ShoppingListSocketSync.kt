/*
 * Ignores the sync result; sends ShoppingListForceSync only if CartManager has a socket.
 */
package com.mivivik.library.Pages.BasketPage.repository

object ShoppingListSocketSync : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        CartManager.socket?.send(ShoppingListForceSync)
    }
}

/*
 * Error callback that discards any Throwable it receives, without logging it.
 */
package com.mivivik.library.Pages.BasketPage

internal object CartSyncFinishedIgnoredError : (Throwable) -> Unit{
    override fun invoke(error: Throwable) {

    }
}

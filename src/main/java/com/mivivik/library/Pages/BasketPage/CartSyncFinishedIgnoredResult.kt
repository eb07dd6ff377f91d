/*
 * Result callback that takes a nullable Boolean and does nothing with it.
 */
package com.mivivik.library.Pages.BasketPage

internal object CartSyncFinishedIgnoredResult : (Boolean?) -> Unit{
    override fun invoke(result: Boolean?) {

    }
}

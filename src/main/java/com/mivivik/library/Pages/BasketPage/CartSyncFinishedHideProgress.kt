/*
 * Completion callback that hides the basket page's progress bar when invoked.
 */
package com.mivivik.library.Pages.BasketPage

class CartSyncFinishedHideProgress(private val basketPage: BasketPage<*>) : () -> Unit {
    override fun invoke() {
        basketPage.showProgressBar(false)
    }
}

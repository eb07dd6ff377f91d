/*
 * Handles a cart sync result: hides the progress bar, fetches expired hits, refreshes the page,
 * and shows an error dialog when result failed.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.R

class SyncCartResultAction(private val basketPage: BasketPage<*>, private val result: Result<*>) : () -> Unit {

    override fun invoke() {
        basketPage.showProgressBar( false )
        basketPage.getExpiredHits()
        basketPage.refreshState()
        if (!result.isSuccess) {
            InfoDialog.show(R.string.cart_items_error)
        }
    }

}

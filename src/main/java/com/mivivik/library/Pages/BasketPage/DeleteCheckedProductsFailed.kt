/*
 * Error handler for deleting checked products, which clears the page's cart and then shows a
 * generic operation-not-successful info dialog.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.R

class DeleteCheckedProductsFailed(
    private val basketPage: BasketPage<*>,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        basketPage.clearCart()
        InfoDialog.show(R.string.cart_operation_not_successful)
    }
}

/*
 * Empty follow-up action passed to the products-deleted dialog by the result callback.
 */
package com.mivivik.library.Pages.BasketPage

internal object DeleteCheckedProductsDialogNoOp : () -> Unit {
    override fun invoke() {

    }
}

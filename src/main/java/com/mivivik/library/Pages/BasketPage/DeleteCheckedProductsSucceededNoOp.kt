/*
 * Empty follow-up action given to the products-deleted dialog after a successful delete.
 */
package com.mivivik.library.Pages.BasketPage

internal object DeleteCheckedProductsSucceededNoOp : () -> Unit {
    override fun invoke() {

    }
}

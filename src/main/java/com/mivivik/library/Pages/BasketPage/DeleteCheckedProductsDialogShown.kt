/*
 * Result callback that shows the products-deleted dialog for any result, including null or false,
 * with an empty follow-up action.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Pages.BasketPage.actionDialog.ProductsDeletedDialog

internal object DeleteCheckedProductsDialogShown : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        ProductsDeletedDialog.show(DeleteCheckedProductsDialogNoOp)
    }
}

/*
 * Success handler for deleting checked products, which reports the clear-all, empties the cart,
 * hides the progress bar and shows the products-deleted dialog.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Pages.BasketPage.actionDialog.ProductsDeletedDialog
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Utility.Tools

class DeleteCheckedProductsSucceeded(
    private val basketPage: BasketPage<*>,
) : (Boolean) -> Unit {
    /**
     * The Boolean result is not read, so true and false are handled the same way.
     */
    override fun invoke(it: Boolean) {
        // Reporting runs before clearCart, using items from the repository that the page's isFair
        // flag selects.
        Tools.getReporter().cartClearAll(
            CartManager.getCartRepository(basketPage.isFair).getCartItemsDb(),
            basketPage.isFair
        )
        Tools.getReporter().reportNSCartClearAll()

        basketPage.clearCart()
        basketPage.showProgressBar(false)
        ProductsDeletedDialog.show(DeleteCheckedProductsSucceededNoOp)
    }
}

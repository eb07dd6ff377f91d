/*
 * Removes a cart product by updating its count to zero through CartManager, using the repository
 * chosen by basketPage.isFair. The progress bar hides on either result; success refreshes the page
 * and syncs the cart, failure shows an error dialog.
 */
package com.mivivik.library.Pages.BasketPage

import android.view.View

import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.R

import io.reactivex.rxkotlin.subscribeBy

/**
 * productPosition is only passed through to updateCartItemCount.
 */
class RemoveProductAction(
    private val view: ProductCounterView?,
    private val basketPage: BasketPage<*>,
    private val productPosition: Int
) : IAction() {


    override fun performAction(v: View, wrapper: ActionWrapper) {
        // Does nothing when view or its wareId is null.
        view?.wareId?.also { wareId ->
            val cartItemModel =
                CartManager.getCartRepository(basketPage.isFair).getCartItem(wareId)
            // Stops before showing progress when the item is missing from the cart or lacks an
            // offer.
            val offerModel = cartItemModel?.offer ?: return

            basketPage.showProgressBar(true)
            // Setting the new count to zero removes the item from the cart
            CartManager.updateCartItemCount( offerModel, cartItemModel.count, 0.0, OfferSource.CART, productPosition, basketPage.isFair )
                .subscribeBy(onError = {
                    basketPage.showProgressBar(false)
                    InfoDialog.show(R.string.cart_operation_not_successful)
                }, onSuccess = {
                    basketPage.showProgressBar(false)
                    basketPage.refreshState()
                    CartSyncManager.sync()
                })
        }
    }

}

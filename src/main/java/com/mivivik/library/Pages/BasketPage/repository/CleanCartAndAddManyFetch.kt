/*
 * Stage that ignores its Unit input, takes the offline cart from CartManager (passing false) and
 * returns that cart's clean-and-add-many result for the captured products, clean flag and offer
 * source.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Modules.Offer.OfferSource
import io.reactivex.SingleSource

class CleanCartAndAddManyFetch(
    private val productsToAdd: List<AddToCartProductInfo>,
    private val cleanCart: Boolean,
    private val offerSource: OfferSource,
) : (Unit) -> SingleSource<out Boolean> {
    override fun invoke(it: Unit) = CartManager.getCartOffline(false)
        .cleanCartAndAddMany(productsToAdd, cleanCart, offerSource)
}

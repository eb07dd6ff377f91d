/*
 * Function object applied to a successful cart count update. It reports the change from oldCount
 * to newCount, with its source, position and page, through CartManager. It then returns a new
 * wrapper built only from the received basket item. It is the plain counterpart of
 * CartItemCountBudgetRequest, with no budget step.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Events.ReportPage
import com.mivivik.library.Modules.Offer.OfferSource

internal class CartItemCountRequest(private val offer: OffersModel,
                                    private val oldCount: Double,
                                    private val newCount: Double,
                                    private val source: OfferSource,
                                    private val position: Int,
                                    private val sourceFromDatabase: OfferSource,
                                    private val page: ReportPage) : (BasketValueCartValue) -> BasketValueCartValue {
    override fun invoke(basketValueCartValue: BasketValueCartValue): BasketValueCartValue {
        val value = basketValueCartValue.basketItem
        CartManager.onAddToCartSuccess(value, offer, oldCount, newCount, source, position, sourceFromDatabase, page)
        return BasketValueCartValue(value)
    }
}

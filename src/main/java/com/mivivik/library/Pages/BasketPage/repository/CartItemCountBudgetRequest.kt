/*
 * Maps the combined result of a successful cart update and budget save into the cart value that is
 * passed on downstream. When invoked with the pair, it first reports the cart change through
 * CartManager using the counts, source, position and page fixed at construction. It then reports
 * the budget save from the pair's second element and returns a fresh wrapper around the same
 * basket item. The new price is held in a mutable reference, so the value it holds when the
 * function runs is used, not its value at construction.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Events.ReportPage
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.services.BudgetService
import com.mivivik.library.Rest.model.budget.BudgetSaveResponse
import kotlin.jvm.internal.Ref

internal class CartItemCountBudgetRequest(private val offer: OffersModel,
                                          private val oldCount: Double,
                                          private val newCount: Double,
                                          private val source: OfferSource,
                                          private val position: Int,
                                          private val sourceFromDatabase: OfferSource,
                                          private val page: ReportPage,
                                          private val productBudgetIcons: ProductBudgetIcons?,
                                          private val productCounterView: ProductCounterView,
                                          private val isFair: Boolean,
                                          private val newPrice: Ref.DoubleRef) :
        (Pair<BasketValueCartValue, BudgetSaveResponse>) -> BasketValueCartValue {


    override fun invoke(result: Pair<BasketValueCartValue, BudgetSaveResponse>): BasketValueCartValue {
        val basketValueCartValue = result.first
        val value = basketValueCartValue.basketItem
        CartManager.onAddToCartSuccess(value, offer, oldCount, newCount, source, position, sourceFromDatabase, page)

        // Success is always passed as true here. When productBudgetIcons is null, itemPriceChanged
        // is passed as null too.
        BudgetService.onBudgetSaved(success = true,
                productBudgetIcons = productBudgetIcons,
                productCounterView = productCounterView,
                isFair = isFair,
                newPrice = newPrice.element,
                itemPriceChanged = productBudgetIcons?.itemPriceChanged,
                it = result.second,
                offer = offer)

        // The result is rebuilt from the basket item alone rather than returning the incoming
        // wrapper.
        return BasketValueCartValue(value)
    }
}

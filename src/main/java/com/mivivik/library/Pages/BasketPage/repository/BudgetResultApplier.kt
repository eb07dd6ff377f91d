/*
 * Final step of a budget save chain. It hands the paired response to the budget service, together
 * with the views, fair flag, new price and offer given at construction. It then returns an empty
 * cart value in place of the incoming one.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Pages.BasketPage.services.BudgetService
import com.mivivik.library.Rest.model.budget.BudgetSaveResponse

import kotlin.Pair

internal class BudgetResultApplier(
    private val productBudgetIcons: ProductBudgetIcons?,
    private val productCounterView: ProductCounterView?,
    private val isFair: Boolean,
    private val newPrice: Double,
    private val offer: OffersModel
) : Function1<Pair<BasketValueCartValue, BudgetSaveResponse>, BasketValueCartValue> {
    override fun invoke(it: Pair<BasketValueCartValue, BudgetSaveResponse>): BasketValueCartValue {
        // The first argument is always true here. The price-changed value comes from the icons
        // view and is null when that view is null. fetchBudgetStats is set only when the response
        // data is non-null.
        BudgetService.onBudgetSaved(
            true,
            productBudgetIcons,
            productCounterView,
            isFair,
            newPrice,
            productBudgetIcons?.itemPriceChanged,
            it.second.apply { data?.fetchBudgetStats = true },
            offer
        )
        // The incoming cart value is dropped.
        return BasketValueCartValue(null)
    }
}

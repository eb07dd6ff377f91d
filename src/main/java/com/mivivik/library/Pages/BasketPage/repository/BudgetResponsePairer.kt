/*
 * Pairs a cart value, fixed at construction, with each budget save response it gets. The cart
 * value comes first in the pair.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.Rest.model.budget.BudgetSaveResponse

import kotlin.Pair

internal class BudgetResponsePairer(private val basketCartValue: BasketValueCartValue) : Function1<BudgetSaveResponse, Pair<BasketValueCartValue, BudgetSaveResponse>> {
    override fun invoke(it: BudgetSaveResponse): Pair<BasketValueCartValue, BudgetSaveResponse> {
        return basketCartValue to it
    }
}

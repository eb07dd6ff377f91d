/*
 * Runs as a mapping step on a pair of cart value and budget save response. When the response has
 * no data, it stores substitute data built from the offer's ware id and net price, a true flag and
 * one localized error message. It then passes the same pair on.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.R
import com.mivivik.library.Rest.model.budget.BudgetSaveResponse
import com.mivivik.library.Rest.model.budget.BudgetSaveResponseData
import com.mivivik.library.Utility.filtering.v2.utils.getStr

import kotlin.Pair

// Fills in an error result when the budget response carries no data.
internal class BudgetPairFiller(private val offer: OffersModel) : Function1<Pair<BasketValueCartValue, BudgetSaveResponse>, Pair<BasketValueCartValue, BudgetSaveResponse>> {
    override fun invoke(it: Pair<BasketValueCartValue, BudgetSaveResponse>): Pair<BasketValueCartValue, BudgetSaveResponse> {
        // The response is changed in place, so anything else holding this response object sees the
        // filled data too.
        if (it.second.data == null) {
            it.second.data = BudgetSaveResponseData(
                offer.wareId,
                offer.nettoPrice,
                true,
                listOf(getStr(R.string.error_occurred))
            )
        }
        // Returns the same pair object, not a copy.
        return it
    }
}

/*
 * Turns a cart value into a Single that pairs that cart value with the budget response once the
 * held request emits.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.Rest.model.budget.BudgetSaveResponse

import io.reactivex.Single
import io.reactivex.functions.Function

import kotlin.Pair

internal class BudgetRequestPairing(private val budgetRequest: Single<BudgetSaveResponse>) : Function1<BasketValueCartValue, Single<Pair<BasketValueCartValue, BudgetSaveResponse>>> {
    override fun invoke(basketCartValue: BasketValueCartValue): Single<Pair<BasketValueCartValue, BudgetSaveResponse>> {
        // Function(...) wraps the Kotlin function object as an RxJava Function so that map accepts
        // it.
        return budgetRequest.map(Function(BudgetResponsePairer(basketCartValue)))
    }
}

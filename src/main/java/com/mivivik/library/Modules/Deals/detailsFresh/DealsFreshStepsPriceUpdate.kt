/*
 * Copies productsPrice from the captured DealBonus into the given StepsHeaderState in place;
 * productsPrice is the only field this changes.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.Modules.Deals.detailsFresh.steps.StepsHeaderState
import com.mivivik.library.Rest.model.deal.DealBonus

private class DealsFreshStepsPriceUpdate(
    private val bonus: DealBonus
) : (StepsHeaderState) -> Unit {
    override fun invoke(state: StepsHeaderState) {
        state.productsPrice = bonus.productsPrice
    }
}

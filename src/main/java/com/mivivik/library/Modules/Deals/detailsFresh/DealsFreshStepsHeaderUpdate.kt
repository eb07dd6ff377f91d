/*
 * Puts the captured DealHeader into the given StepsHeaderState in place; the passed object is
 * changed rather than copied, so anything holding it sees the new header.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.Modules.Deals.detailsFresh.steps.StepsHeaderState
import com.mivivik.library.Rest.model.deal.DealHeader

private class DealsFreshStepsHeaderUpdate(
    private val header: DealHeader
) : (StepsHeaderState) -> Unit {
    override fun invoke(state: StepsHeaderState) {
        state.header = header
    }
}

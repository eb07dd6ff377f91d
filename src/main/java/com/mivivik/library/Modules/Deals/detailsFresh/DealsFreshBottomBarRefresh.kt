/*
 * Writes the captured bonus and header into the given DealsFreshBottomBarState in place,
 * overwriting both fields on every call, even when they are already set.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Rest.model.deal.DealHeader

private class DealsFreshBottomBarRefresh(
    private val dealBonus: DealBonus,
    private val dealHeader: DealHeader,
) : (DealsFreshBottomBarState) -> Unit {

    override fun invoke(state: DealsFreshBottomBarState) {
        state.apply {
            bonus = dealBonus
            header = dealHeader
        }
    }
}

/*
 * Sets the header of the given DeluxeHeaderState to the DealHeader captured at construction,
 * replacing any earlier value.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.Rest.model.deal.DealHeader

private class DealsFreshHeaderUpdate(
    private val header: DealHeader
) : (DeluxeHeaderState) -> Unit {
    override fun invoke(state: DeluxeHeaderState) {
        state.header = header
    }
}

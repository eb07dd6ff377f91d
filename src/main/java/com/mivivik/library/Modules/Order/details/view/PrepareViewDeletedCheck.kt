/*
 * Handles a logistic-minimum check result by choosing which totals to show: with no deleted
 * positions, the order's own net and gross prices; otherwise the response's totals, followed by
 * the completion hint and an edit-button refresh.
 */
package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse
import com.mivivik.library.Modules.Order.details.adapters.OrderDetailsAdapter

internal class PrepareViewDeletedCheck(
    private val fragment: OrderDetailsFragment,
    private val adapter: OrderDetailsAdapter
) : (CheckOrderLogisticMinimumResponse?) -> Unit {
    override fun invoke(logisticMinimum: CheckOrderLogisticMinimumResponse?) {
        // With nothing deleted, show the order's own totals instead of the response
        if (fragment.adapter.deleted.isEmpty()) {
            // The deleted list is read from fragment.adapter, but the prices come from the adapter
            // passed in; a null order gives null for both prices.
            fragment.updateNetGross(adapter.order?.priceNetto, adapter.order?.priceBrutto)
        } else {
            // These are the same three steps as PrepareViewUpdateTotals, in the same order.
            fragment.updateNetGross(logisticMinimum)
            fragment.showCompletationIfNeeded(logisticMinimum)
            fragment.refreshEditButton()
        }
    }
}

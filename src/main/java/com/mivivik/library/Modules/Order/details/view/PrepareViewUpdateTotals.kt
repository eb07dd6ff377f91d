package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse

/**
 * Response handler that refreshes the net and gross totals from the result, then the completion
 * hint, then the edit button, passing a possibly null response unchanged to the first two.
 */
internal class PrepareViewUpdateTotals(private val fragment: OrderDetailsFragment) : (CheckOrderLogisticMinimumResponse?) -> Unit {
    override fun invoke(logisticMinimum: CheckOrderLogisticMinimumResponse?) {
        fragment.updateNetGross(logisticMinimum)
        fragment.showCompletationIfNeeded(logisticMinimum)
        fragment.refreshEditButton()
    }
}

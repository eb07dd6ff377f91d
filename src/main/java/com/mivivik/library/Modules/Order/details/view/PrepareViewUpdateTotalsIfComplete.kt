package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse

/**
 * Response handler that runs the same three refresh steps as PrepareViewUpdateTotals, but only
 * under a condition on the response.
 */
internal class PrepareViewUpdateTotalsIfComplete(
    private val fragment: OrderDetailsFragment
) : (CheckOrderLogisticMinimumResponse?) -> Unit {
    override fun invoke(logisticMinimum: CheckOrderLogisticMinimumResponse?) {
        // Skip the refresh only when the response reports an incomplete logistic minimum
        if (logisticMinimum?.showIcompleteLogisticMinimum != true) {
            fragment.updateNetGross(logisticMinimum)
            fragment.showCompletationIfNeeded(logisticMinimum)
            fragment.refreshEditButton()
        }
    }
}

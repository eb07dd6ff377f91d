package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse
import com.mivivik.library.DataSources.models.stored.OrderOffer

/**
 * Response handler bound to one order item and its list position. Whatever the check returns,
 * including null, it asks the fragment's adapter to roll that product back at that position.
 */
internal class PrepareViewRollbackProduct(
    private val fragment: OrderDetailsFragment,
    private val item: OrderOffer,
    private val position: Int
) : (CheckOrderLogisticMinimumResponse?) -> Unit {
    override fun invoke(logisticMinimum: CheckOrderLogisticMinimumResponse?) {
        fragment.adapter.rollbackProduct(item, position)
    }
}

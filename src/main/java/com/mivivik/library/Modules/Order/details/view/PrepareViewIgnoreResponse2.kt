package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse

/**
 * Shared object that ignores the logistic-minimum result, including null, and does nothing.
 */
internal object PrepareViewIgnoreResponse2 : (CheckOrderLogisticMinimumResponse?) -> Unit {
    override fun invoke(logisticMinimum: CheckOrderLogisticMinimumResponse?) = Unit
}

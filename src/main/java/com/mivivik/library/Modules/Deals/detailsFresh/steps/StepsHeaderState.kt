/*
 * Mutable state that the steps header view edits through refresh lambdas.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.steps

import com.mivivik.library.Rest.model.deal.DealHeader

data class StepsHeaderState(var header: DealHeader? = null,
                            var productsPrice: Double? = 0.0)

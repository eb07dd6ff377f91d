/*
 * Takes a nullable Double and does nothing with it, for places that require a callback.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

private object DealsFreshLeavingNoOpDouble4 : (Double?) -> Unit {
    override fun invoke(value: Double?) {}
}

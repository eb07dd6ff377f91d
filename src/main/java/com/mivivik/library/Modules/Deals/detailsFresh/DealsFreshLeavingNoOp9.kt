/*
 * Parameterless callback that does nothing, for places that require a function value.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

private object DealsFreshLeavingNoOp9 : () -> Unit {
    override fun invoke() {}
}

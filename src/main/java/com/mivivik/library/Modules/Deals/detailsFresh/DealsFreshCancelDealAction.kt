/*
 * Cancels the fragment's deal through its view model; the Double argument is ignored.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

private class DealsFreshCancelDealAction(
    private val fragment: DealsFreshDetailsFragment,
) : (Double?) -> Unit {

    override fun invoke(value: Double?) {
        fragment.viewModel.cancelDeal()
    }
}

/*
 * Fetches a DealsDetailsFreshViewModel scoped to the given fragment's own ViewModelStore, so
 * repeated calls for the same living fragment return the same instance.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class DealsFreshViewModelProvider(
    private val fragment: Fragment,
) : () -> DealsDetailsFreshViewModel {

    override fun invoke(): DealsDetailsFreshViewModel {
        return ViewModelProvider(fragment)
            .get(DealsDetailsFreshViewModel::class.java)
    }
}

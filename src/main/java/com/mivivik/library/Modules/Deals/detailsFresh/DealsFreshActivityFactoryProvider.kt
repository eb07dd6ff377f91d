/*
 * Returns the hosting activity's default ViewModelProvider.Factory; requireActivity throws
 * IllegalStateException if the fragment is not attached to an activity.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class DealsFreshActivityFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

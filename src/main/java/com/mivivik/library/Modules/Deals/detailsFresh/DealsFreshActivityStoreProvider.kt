/*
 * Returns the hosting activity's ViewModelStore, so view models kept in it belong to the activity
 * rather than to this fragment.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class DealsFreshActivityStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity()
            .viewModelStore
    }
}

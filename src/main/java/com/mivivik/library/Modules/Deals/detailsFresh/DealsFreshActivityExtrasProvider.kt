/*
 * Supplies CreationExtras for a view model lookup, using the given producer's result when there is
 * one and otherwise the hosting activity's default extras.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class DealsFreshActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

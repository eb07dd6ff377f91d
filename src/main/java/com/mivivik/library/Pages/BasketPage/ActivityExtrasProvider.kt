/*
 * Supplies ViewModel creation extras from the given producer, or from the host activity's defaults
 * when the producer is null.
 */
package com.mivivik.library.Pages.BasketPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment : Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?:  fragment.requireActivity().defaultViewModelCreationExtras
    }

}

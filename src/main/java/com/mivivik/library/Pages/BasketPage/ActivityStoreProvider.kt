/*
 * Gives the host activity's ViewModelStore, whose ViewModels live as long as the activity rather
 * than the fragment.
 */
package com.mivivik.library.Pages.BasketPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val fragment : Fragment) : ()-> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}

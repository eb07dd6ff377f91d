/*
 * Supplies the fragment-scoped OrderDetailsViewModel; repeated calls for the same fragment return
 * the instance held in its ViewModelStore.
 */
package com.mivivik.library.Modules.Order.details.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OrderDetailsViewModelProvider(private val fragment: Fragment): ()->ViewModel  {
    override fun invoke(): ViewModel {
        return ViewModelProvider(fragment).get(OrderDetailsViewModel::class.java)
    }
}

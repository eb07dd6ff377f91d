/*
 * Fetches BasketPageViewModel scoped to the fragment itself, creating it on first call and
 * returning that same instance afterwards.
 */
package com.mivivik.library.Pages.BasketPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BasketPageViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return ViewModelProvider(fragment).get(BasketPageViewModel::class.java)
    }

}

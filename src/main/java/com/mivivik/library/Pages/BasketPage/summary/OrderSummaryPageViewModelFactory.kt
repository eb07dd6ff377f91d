/*
 * Supplies the order summary view model scoped to the given fragment; ViewModelProvider returns
 * the same instance on repeated calls while that fragment's store lives.
 */
package com.mivivik.library.Pages.BasketPage.summary

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

private class OrderSummaryPageViewModelFactory(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return ViewModelProvider(fragment).get(OrderSummaryPageViewModel::class.java)
    }
}

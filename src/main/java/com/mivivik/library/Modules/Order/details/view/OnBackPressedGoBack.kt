package com.mivivik.library.Modules.Order.details.view

import com.mivivik.library.Core.page.NavigationRequest

/**
 * Shared object that issues a plain goBack navigation request without touching any fragment.
 */
internal object OnBackPressedGoBack : () -> Unit {
    override fun invoke() = NavigationRequest.goBack().go()
}

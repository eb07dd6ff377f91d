package com.fendedex.fenix.domain.navigation

import androidx.fragment.app.Fragment

/**
 * Shows the module's pages; back returns to the previous one.
 */
interface FenixNavigator {
    fun navigate(fragment: Fragment)
}

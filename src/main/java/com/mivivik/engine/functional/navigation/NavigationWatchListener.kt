package com.mivivik.engine.functional.navigation

/**
 * Registered on Event.Bus; a listener cancels the token to stop the navigation.
 */
interface NavigationWatchListener {
    fun requestNavigation(token: CancellationToken, fragment: BaseFragment)
    fun onBackPressed(token: CancellationToken)
}

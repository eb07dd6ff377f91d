/*
 * Describes a navigation target, which is a fragment, a page id, a page tag or going back, and
 * carries its Params.
 */
package com.mivivik.engine.functional.navigation

import com.mivivik.engine.Engine
import com.mivivik.engine.base.model.context.Params
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event

/**
 * go asks the NavigationWatchListeners first, then hands the request to Engine.navigator unless a
 * listener cancelled it.
 */
abstract class NavigationRequest {
    val params = Params()

    /**
     * Replaces the params rather than merging them: the old entries are cleared first.
     */
    fun setParams(params: Params) = apply {
        this.params.clear()
        this.params.putAll(params)
    }

    /**
     * By default no one is asked, so page id and page tag requests always reach the navigator.
     */
    protected open fun watch(token: CancellationToken) {}

    fun go() {
        // Each call makes a fresh token, so a cancel during an earlier go does not carry over.
        val token = CancellationToken()
        watch(token)
        if (token.isCancelled) {
            Log.i("Navigation canceled: ${token.messages}")
        } else {
            Engine.navigator(this)
        }
    }

    class GoBack : NavigationRequest() {
        override fun watch(token: CancellationToken) {
            // Listeners see the token before the navigator runs and cancel it to block going back.
            Event.Bus.post(NavigationWatchListener::class.java).onBackPressed(token)
        }
    }

    companion object {
        fun toPage(fragment: BaseFragment, restricted: Boolean) = FragmentNavigationRequest(fragment, restricted)

        fun goBack() = GoBack()
    }
}

class FragmentNavigationRequest(val fragment: BaseFragment, var restricted: Boolean) : NavigationRequest() {
    override fun watch(token: CancellationToken) {
        // A listener can veto opening this fragment by cancelling the token.
        Event.Bus.post(NavigationWatchListener::class.java).requestNavigation(token, fragment)
    }
}

class PageIdNavigationRequest(val pageId: Int) : NavigationRequest()

class PageTagNavigationRequest(val tag: String) : NavigationRequest()

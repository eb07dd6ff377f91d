/*
 * Action that broadcasts refreshCrmOffer to InteractionListener receivers over the event bus,
 * ignoring both the view and the wrapper.
 */
package com.mivivik.library.Actions

import android.view.View

import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Events.InteractionListener
import com.inverce.mod.events.Event

class ActionRefreshCrmOffer : IAction() {
    override fun performAction(v: View, wrapper: ActionWrapper) {
        Event.Bus.post(InteractionListener::class.java).refreshCrmOffer()
    }
}

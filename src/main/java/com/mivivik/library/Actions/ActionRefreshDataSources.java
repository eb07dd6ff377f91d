/*
 * Posts a refresh request with false to every InteractionListener on the event bus, and uses
 * nothing from the view or sender.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Events.InteractionListener;
import com.inverce.mod.events.Event;

public class ActionRefreshDataSources extends IAction {
	@Override
	protected void performAction(View v, ActionWrapper sender) {
		Event.Bus.post(InteractionListener.class).refreshDataSources(false);
	}
}

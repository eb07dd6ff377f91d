/*
 * Listener for connectivity changes. The EventInfo annotation asks the events library to deliver
 * onStateChanged on the UI thread.
 */
package com.mivivik.library.Events.states;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface AppInternetStateCheckListener extends Listener {
	@EventInfo(thread = ThreadPolicy.UiThread)
	void onStateChanged(boolean connected);
}

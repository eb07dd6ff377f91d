/*
 * Callback run after an action executes, given the action and its wrapper.
 */
package com.mivivik.library.Core.interfaces;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;

public interface ActionPostExecuteListener {
	void onPostExecute(IAction action, ActionWrapper actionWrapper);
}

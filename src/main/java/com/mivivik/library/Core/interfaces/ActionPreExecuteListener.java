/*
 * Callback run before an action executes, given a CancellationToken that it can set and add
 * messages to.
 */
package com.mivivik.library.Core.interfaces;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;

public interface ActionPreExecuteListener {
	void onPreExecute(IAction action, ActionWrapper actionWrapper, CancellationToken token);
}

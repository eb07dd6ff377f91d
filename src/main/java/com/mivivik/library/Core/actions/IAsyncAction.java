/*
 * Adds a timeout to an action. beforeExecute schedules a task on the UI thread that runs after
 * timeout seconds (60 by default). If the action has not finished by then, the task marks it
 * finished and calls the wrapper's onPostExecute.
 */
package com.mivivik.library.Core.actions;

import com.inverce.mod.core.IM;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class IAsyncAction extends IAction{
	private boolean finishedExecution = false;
	int timeout = 60; // seconds

	public IAsyncAction setAsyncTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	public void beforeExecute(ActionWrapper wrapper){
		IM.onUi().schedule(new AsyncTimeoutRunnable(this, wrapper), timeout, TimeUnit.SECONDS);
	}

	private static class AsyncTimeoutRunnable implements Runnable {
		/**
		 * Weak references keep a pending timeout from holding the action and wrapper in memory. If
		 * either is collected, the task does nothing.
		 */
		private final WeakReference<IAsyncAction> iAsyncAction;
		private final WeakReference<ActionWrapper> wrapper;

		public AsyncTimeoutRunnable(IAsyncAction asyncAction, ActionWrapper actionWrapper) {
			this.iAsyncAction = new WeakReference<>(asyncAction);
			this.wrapper = new WeakReference<>(actionWrapper);
		}

		@Override
		public void run() {
			if(wrapper.get() == null || iAsyncAction.get() == null) return;
			IAsyncAction iAsyncAction = this.iAsyncAction.get();
			ActionWrapper wrapper = this.wrapper.get();
			// The flag ensures that a given action instance gets onPostExecute from this task at
			// most once.
			if (!iAsyncAction.finishedExecution) {
				iAsyncAction.finishedExecution = true;
				wrapper.onPostExecute(iAsyncAction, wrapper);
			}
		}
	}
}

/*
 * Callback that receives the previous state, the new state and the changed entries.
 */
package com.mivivik.library.Singletons.User

interface UserStateWatcher {
	fun onStateChange(oldState: UserState, newState: UserState, changes: List<StateChange<*>>)
}

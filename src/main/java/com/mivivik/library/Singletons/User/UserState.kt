/*
 * Holds one snapshot of user and app status as a map from StateType to State, seeded with a
 * default for each of nine keys. Reads go through the delegated Map, and the typed getters below
 * look up one key and read its value.
 */
package com.mivivik.library.Singletons.User

import com.mivivik.library.Core.module.ModuleVisibility

/**
 * Only the read-only Map interface is delegated. UserStateService makes a new instance for each
 * update instead of changing an existing one.
 */
data class UserState(
		val container: MutableMap<StateType, State<Any>> = hashMapOf(
				StateType.LOGGED to State<Any>(StateType.LOGGED, false),
				StateType.VISIBILITY to State<Any>(StateType.VISIBILITY, ModuleVisibility.ALL),
				StateType.BU to State<Any>(StateType.BU, ""),
				StateType.CONTRACTOR to State<Any>(StateType.CONTRACTOR, ""),
				StateType.APP_IN_FOCUS to State<Any>(StateType.APP_IN_FOCUS, false),
				StateType.SYNC_STATUS to State<Any>(StateType.SYNC_STATUS, "NOT_STARTED"),
				StateType.INTERNET to State<Any>(StateType.INTERNET, false),
				StateType.SYNC_IN_PROGRESS to State<Any>(StateType.SYNC_IN_PROGRESS, false),
				StateType.NEW_FENIX_TOKEN to State<Any>(StateType.NEW_FENIX_TOKEN, "")
		)
) : Map<StateType, State<Any>> by container {
	/**
	 * Comparing with true means a missing key or a non-Boolean value reads as false.
	 */
	val isLoggedIn: Boolean get() = this[StateType.LOGGED]?.value == true
	val isInFocus: Boolean get() = this[StateType.APP_IN_FOCUS]?.value == true
	val isInSync: Boolean get() = this[StateType.SYNC_IN_PROGRESS]?.value == true
	val hasInternet: Boolean get() = this[StateType.INTERNET]?.value == true


	/**
	 * The as? cast gives null when the key is missing or the stored value has another type.
	 */
	val contractor: String? get() = this[StateType.CONTRACTOR]?.value as? String
	val bu: String? get() = this[StateType.BU]?.value as? String
	val syncStatus: String? get() = this[StateType.SYNC_STATUS]?.value as? String
	/**
	 * This starts as ModuleVisibility.ALL, but a null visibility propagated from userStateChanged
	 * makes it return null.
	 */
	val visibility: ModuleVisibility? get() = this[StateType.VISIBILITY]?.value as? ModuleVisibility
	val newFenixToken: String? get() = this[StateType.NEW_FENIX_TOKEN]?.value as? String
}

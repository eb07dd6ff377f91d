/*
 * Keeps the current UserState and turns login events and network changes into state updates
 * delivered to watchers. init registers the bus listener and the connectivity receiver, and must
 * run first. Every propagate overload funnels into the list form. That form drops values equal to
 * the current ones, builds a new UserState from copies of the old entries plus the updates, and
 * swaps it in. It then logs and notifies each watcher inside onUi. Watchers hear nothing unless at
 * least one value really differs.
 */
package com.mivivik.library.Singletons.User

import com.mivivik.library.Core.module.ModuleVisibility
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Events.states.UserListener
import com.mivivik.library.Modules.AuctionsBelgian.sockets.ConnectivityBroadcastReceiver
import com.mivivik.library.onUi
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import kotlin.jvm.JvmStatic

object UserStateService : UserListener, ConnectivityBroadcastReceiver.NetworkListener {
    var state: UserState = UserState()
	val watchers = HashSet<UserStateWatcher>()

	lateinit var connectivityBroadcastReceiver: ConnectivityBroadcastReceiver

	@JvmStatic
    fun init(){
        Event.Bus.register(UserListener::class.java, this)
        connectivityBroadcastReceiver = ConnectivityBroadcastReceiver(this)
        IM.context().applicationContext.registerReceiver(connectivityBroadcastReceiver, ConnectivityBroadcastReceiver.getIntentFilter())
    }

	@JvmStatic
	fun propagate(type: StateType, item: Any?) = propagate(listOf(State(type, item)))

	@JvmStatic
	fun propagate(item: State<Any>) = propagate(listOf(item))

	@JvmStatic
	fun propagate(list: List<State<*>>) {
		// Values are compared with equals, so propagating INTERNET true while it is already true
		// returns with no notification.
		val updates = list.filter { state[it.type]?.value != it.value }
		if (updates.isEmpty()) {
			return
		}

		val prev = state
		// The old entries are copied and then overwritten by the updates, so prev stays unchanged
		// as the watchers' old state.
		val newState = UserState(
				prev.mapValues { it.value.copy() }.toMutableMap().also { map -> map.putAll(updates.map { it.type to it as State<Any> }.toMap()) }
		)

		val changes = updates.map { StateChange(it.type, prev[it.type]?.value, it.value) }

		// The state is replaced before the onUi block runs, so a watcher reading
		// UserStateService.state sees newState.
		state  = newState
		onUi {
			Log.w("UserState", "State changed: ${changes.joinToString(", ") { "$it" }}")
			watchers.forEach { it.onStateChange(prev, newState, changes) }
		}
	}

	private operator fun minusAssign(watcher: UserStateWatcher) { watchers -= watcher }
	private operator fun plusAssign(watcher: UserStateWatcher) { watchers += watcher }


	/**
	 * A null user gives LOGGED false and an empty BU.
	 */
	override fun userStateChanged(user: User?, prevVisibility: ModuleVisibility?, visibility: ModuleVisibility?) {
    	propagate(mutableListOf(
    			State(StateType.LOGGED, user?.isLoggedIn == true),
				State(StateType.VISIBILITY, visibility),
				State(StateType.BU, user?.businessUnit ?: ""),
				State(StateType.CONTRACTOR, DataSource.CONTRACTOR.get())
		).also {
			// This reads User.getInstance() instead of the user argument. When logged out, the
			// sync fields reset in the same batch.
			if (!User.getInstance().isLoggedIn) {
				it += State(StateType.SYNC_STATUS, "NOT_STARTED")
				it += State(StateType.SYNC_IN_PROGRESS, false)
			}
		}
		)
	}


	override fun onNetworkStatusChanged(isConnected: Boolean) {
		propagate(listOf(State(StateType.INTERNET, isConnected)))
	}

}

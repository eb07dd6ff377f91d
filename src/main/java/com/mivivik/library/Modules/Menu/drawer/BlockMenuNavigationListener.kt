/*
 * Listener notified when menu navigation is blocked, with a possibly null action.
 */
package com.mivivik.library.Modules.Menu.drawer

import com.mivivik.library.Core.actions.IAction
import com.inverce.mod.events.annotation.Listener

interface BlockMenuNavigationListener: Listener {
    fun onNavigationBlocked(action: IAction?)

}

/*
 * Listener through which a nav bar asks for a menu state.
 */
package com.mivivik.library.Events.navigation;

import com.inverce.mod.events.annotation.Listener;

public interface NavBarListener extends Listener {
	void requestMenuState(boolean state);
}

/*
 * Listener contract for showing, hiding or toggling a drawer menu.
 */
package com.mivivik.library.Events.navigation;

import com.inverce.mod.events.annotation.Listener;

public interface DrawerMenuListener extends Listener {
	void showDrawerMenu(boolean show);
	void toggleDrawerMenu();
}

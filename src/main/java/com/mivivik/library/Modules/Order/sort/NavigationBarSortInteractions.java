/*
 * Listener contract with one callback, fired on a sort click.
 */
package com.mivivik.library.Modules.Order.sort;

import com.inverce.mod.events.annotation.Listener;

public interface NavigationBarSortInteractions extends Listener {
	void onSortClick();
}

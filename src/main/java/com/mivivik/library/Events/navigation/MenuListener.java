/*
 * Listener contract for menu state. setMenuState takes the target visibility, an animation
 * technique, an instant flag and an async callback; the other calls reload menu data or flip
 * visibility.
 */
package com.mivivik.library.Events.navigation;

import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Utility.animation.Animation;
import com.inverce.mod.events.annotation.Listener;

public interface MenuListener extends Listener {
	void setMenuState(boolean show, Animation.Technique technique, boolean instantly, IGetAsync<Void> callback);
    void refreshMenuData();
	void toggleMenuVisibility();
}

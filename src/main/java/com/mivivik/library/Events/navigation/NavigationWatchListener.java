/*
 * Listener for navigation requests and back presses. Each call carries a CancellationToken,
 * alongside the target fragment when there is one.
 */
package com.mivivik.library.Events.navigation;

import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.inverce.mod.events.annotation.Listener;

public interface NavigationWatchListener extends Listener {
	void requestNavigation(CancellationToken token, BaseViewFragment fragment);
	void onBackPressed(CancellationToken token);
}

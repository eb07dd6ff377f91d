/*
 * Bus contract for tab events. It announces the full tab list and the newly chosen tab, and both
 * callbacks are delivered on the UI thread.
 */
package com.mivivik.library.Modules.TabView.bus;

import com.mivivik.library.Modules.TabView.model.TabElement;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

import java.util.List;

public interface TabChangedListener extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void onTabKnown(List<TabElement> elements);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void onTabChanged(TabElement element);
}

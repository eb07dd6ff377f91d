/*
 * A click action that posts an onTabChanged event for the clicked tab. It only does this when the
 * module is a TabViewModule, the current page is a TabbedPageFragment and the element is a
 * TabElement. Otherwise it logs an error and does nothing. Listeners on the bus, such as
 * TabViewFragment, react to the event.
 */
package com.mivivik.library.Modules.TabView.actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.controllers.TabbedPageFragment;
import com.mivivik.library.Modules.TabView.TabViewModule;
import com.mivivik.library.Modules.TabView.bus.TabChangedListener;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

public class NavigateToTab extends IAction {
    @Override
    protected void performAction(View v, ActionWrapper wrapper) {
        if (!(wrapper.getModule() instanceof TabViewModule) || !(Page.page() instanceof TabbedPageFragment)
                || !(wrapper.getElement() instanceof TabElement)) {
            Log.e("NavigateToTab", "preconditions not met");
            return;
        }

        TabElement element = (TabElement) wrapper.getElement();

        Event.Bus.post(TabChangedListener.class).onTabChanged(element);
    }

}

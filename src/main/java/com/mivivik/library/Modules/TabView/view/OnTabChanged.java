/*
 * Callback for DefaultTabView tab changes, with the position, the tab and a scrolling flag.
 */
package com.mivivik.library.Modules.TabView.view;

import com.inverce.mod.events.annotation.Listener;

public interface OnTabChanged extends Listener {

    void onTabChanged(int position, DefaultTab tab, boolean scrolling);

}

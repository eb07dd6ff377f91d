/*
 * Receives a notification each time the navigation bar's back button is clicked.
 */
package com.mivivik.library.Modules.NavigationBar.in_app;

public interface SimpleNavigationBarListener {
    void onBackArrowClicked();
}

/*
 * Replaces the default go-back navigation when the bar's back button is clicked.
 */
package com.mivivik.library.Modules.NavigationBar.in_app;

public interface SimpleNavigationReplaceBackAction {
    void onBackArrowClicked();
}

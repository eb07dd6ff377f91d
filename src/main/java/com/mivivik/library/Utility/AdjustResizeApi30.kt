/*
 * Handles keyboard resizing on API 30 and later by drawing edge to edge and padding views from
 * window insets. The On call installs an insets listener and turns off decor fitting. The Off call
 * turns fitting back on and clears the snackbar padding.
 */
package com.mivivik.library.Utility

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import com.mivivik.library.R

object AdjustResizeApi30 {

    fun adjustResizeApi30On(bindingRoot: View?, drawer: View, activity: Activity?) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            bindingRoot?.setOnApplyWindowInsetsListener { _, windowInsets ->
                val imeHeight = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
                val navHeight = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                val statusHeight = windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                // Bottom padding takes the larger inset. For example, an 800 px keyboard over a 48
                // px navigation bar gives 800, and with the keyboard hidden it gives 48.
                bindingRoot?.setPadding(0, statusHeight, 0, Math.max(imeHeight, navHeight))
                drawer.setPadding(0, statusHeight, 0, Math.max(imeHeight, navHeight))
                activity?.findViewById<View>(R.id.snackbars_holder)?.setPadding(0, 0, 0, navHeight)
                windowInsets
            }
            activity?.window?.setDecorFitsSystemWindows(false)
        }
    }

    fun adjustResizeApi30Off(activity: Activity?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.setDecorFitsSystemWindows(true)
            activity?.findViewById<View>(R.id.snackbars_holder)?.setPadding(0,0,0,0)
        }
    }
}

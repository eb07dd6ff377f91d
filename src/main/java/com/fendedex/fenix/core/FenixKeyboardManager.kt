package com.fendedex.fenix.core

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Tells when the soft keyboard shows or hides, judged from how much of the window's content view
 * stays visible. The listener is removed when the activity is destroyed.
 */
class FenixKeyboardManager(private val activity: FragmentActivity) {

    fun setOnKeyboardVisibilityChanged(listener: (Boolean) -> Unit) {
        val root: View = activity.window?.decorView?.findViewById(android.R.id.content) ?: return
        var visible: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            val height = root.rootView.height
            val nowVisible = height > 0 && height - rect.bottom > height * 0.15
            if (nowVisible != visible) {
                visible = nowVisible
                listener(nowVisible)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }
}

/*
 * Replaces a window's event callback with a wrapper that hands every call to the callback the
 * window had before. The one change is touch input: each touch event first disposes the given
 * Disposable, and only then is passed on. Calling this again on the same window wraps the previous
 * wrapper, so each touch disposes every Disposable passed in so far. The window needs a callback
 * already set, because every method calls that captured callback directly.
 */
package com.mivivik.library.Modules.Product

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import io.reactivex.disposables.Disposable

object UserInteractionInterceptor {

    /**
     * Inject wrapped callback into given window using [Window.setCallback]
     */
    fun wrapWindowCallback(window: Window, disposableTimer: Disposable?) {
        // Read before the assignment below; the wrapper keeps this reference, so its calls reach
        // the previous handler rather than itself.
        val originalCallback = window.callback

        // Each override returns exactly what the previous callback returns, so which events count
        // as consumed stays the same.
        window.callback = object : Window.Callback {
            // Key, trackball and generic motion events are forwarded only and leave the Disposable
            // untouched.
            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                return originalCallback.dispatchKeyEvent(event)
            }

            override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
                return originalCallback.dispatchKeyShortcutEvent(event)
            }

            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                // Runs for every touch event (down, move, up), so one gesture calls dispose many
                // times. RxJava's Disposable contract makes repeat calls harmless, and a null
                // Disposable makes this a no-op. The object was captured when the wrapper was
                // built, so swapping it elsewhere later has no effect here.
                disposableTimer?.dispose()
                // The dispose happens before forwarding, so it also takes effect when the previous
                // handler throws.
                return originalCallback.dispatchTouchEvent(event)
            }

            override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
                return originalCallback.dispatchTrackballEvent(event)
            }

            override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
                return originalCallback.dispatchGenericMotionEvent(event)
            }

            override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
                return originalCallback.dispatchPopulateAccessibilityEvent(event)
            }

            override fun onCreatePanelView(featureId: Int): View? {
                return originalCallback.onCreatePanelView(featureId)
            }

            override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
                return originalCallback.onCreatePanelMenu(featureId, menu)
            }

            override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
                return originalCallback.onPreparePanel(featureId, view, menu)
            }

            override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
                return originalCallback.onMenuOpened(featureId, menu)
            }

            override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
                return originalCallback.onMenuItemSelected(featureId, item)
            }

            override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams) {
                originalCallback.onWindowAttributesChanged(attrs)
            }

            override fun onContentChanged() {
                originalCallback.onContentChanged()
            }

            override fun onWindowFocusChanged(hasFocus: Boolean) {
                originalCallback.onWindowFocusChanged(hasFocus)
            }

            override fun onAttachedToWindow() {
                originalCallback.onAttachedToWindow()
            }

            override fun onDetachedFromWindow() {
                originalCallback.onDetachedFromWindow()
            }

            override fun onPanelClosed(featureId: Int, menu: Menu) {
                originalCallback.onPanelClosed(featureId, menu)
            }

            override fun onSearchRequested(): Boolean {
                return originalCallback.onSearchRequested()
            }

            override fun onSearchRequested(searchEvent: SearchEvent): Boolean {
                return originalCallback.onSearchRequested(searchEvent)
            }

            // Both overloads are forwarded so that either way of starting an action mode reaches
            // the original handler.
            override fun onWindowStartingActionMode(callback: ActionMode.Callback): ActionMode? {
                return originalCallback.onWindowStartingActionMode(callback)
            }

            override fun onWindowStartingActionMode(callback: ActionMode.Callback, type: Int): ActionMode? {
                return originalCallback.onWindowStartingActionMode(callback, type)
            }

            override fun onActionModeStarted(mode: ActionMode) {
                originalCallback.onActionModeStarted(mode)
            }

            override fun onActionModeFinished(mode: ActionMode) {
                originalCallback.onActionModeFinished(mode)
            }
        }
    }
}

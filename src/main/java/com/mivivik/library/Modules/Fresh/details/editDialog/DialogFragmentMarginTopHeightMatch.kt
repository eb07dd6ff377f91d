/*
 * Sizes a dialog window to nearly fill the screen and resizes it as the soft keyboard opens or
 * closes. Margins are set in onStart, and only while resumed does the fragment listen on the event
 * bus for keyboard size changes. A keyboard height under 50dp counts as hidden: focus is cleared
 * through the subclass hook and the fixed height is restored. Any larger height switches the
 * window height to MATCH_PARENT.
 */
package com.mivivik.library.Modules.Fresh.details.editDialog

import android.view.WindowManager
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.inverce.mod.core.Screen
import com.inverce.mod.events.Event

abstract class DialogFragmentMarginTopHeightMatch : AppLibDialogFragment(), OnKeyboardSizeChanged {
    override fun onStart() {
        super.onStart()
        setMargins()
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps keyboard callbacks from arriving
        // while the dialog is paused.
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        // This uses the same 50dp threshold as isKeyboardGone, but the check is written out here
        // rather than calling it.
        if (height < Screen.dpToPx(50f)) {
            clearCurrentFocus()
            setMargins()
        } else {
            setMargins(keyboardVisible = true)
        }
    }

    abstract fun clearCurrentFocus()

    private fun setMargins(keyboardVisible: Boolean = false) {
        // The window can be absent before the dialog is created, so sizing is skipped then.
        if (dialog == null || dialog?.window == null) {
            return
        }
        val size = Screen.getScreenSize()
        val attributes = dialog?.window?.attributes
        // For example, a 1080px-wide screen at density 3 leaves 1080 - 60 = 1020px.
        attributes?.width = size.x - Screen.dpToPx(20f)
        if (keyboardVisible.not()) attributes?.height = size.y - Screen.dpToPx(60f)
        else attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        if (dialog != null) dialog?.window?.attributes = attributes
    }

    open fun isKeyboardGone(height: Int): Boolean {
        return height < Screen.dpToPx(50f)
    }
}

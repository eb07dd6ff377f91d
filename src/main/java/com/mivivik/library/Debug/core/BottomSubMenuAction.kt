/*
 * A menu entry that, on each tap, builds its child actions anew and opens them in a fresh actions
 * dialog.
 */
package com.mivivik.library.Debug.core

class BottomSubMenuAction(
    textStr: String,
    icon: Int? = null,
    autoHide: Boolean = true,

    createActions: () -> List<BottomAction>
): BottomAction(textStr, icon, autoHide, action = {
    val dialog = AppLibActionsDialog()
    dialog.actions = createActions()
    dialog.show()
})

/*
 * Shows each file in the app's shared_prefs directory as an action that opens a SharedBrowser on
 * that file.
 */
package com.mivivik.library.Debug.actions

import com.mivivik.library.Debug.core.AppLibActionsDialog
import com.mivivik.library.Debug.core.BottomAction
import com.inverce.mod.core.IM
import java.io.File

class SharedList: AppLibActionsDialog() {
    init {
        title = "Shared Browser"
        setActions()
    }

    fun setActions() {
        val context = IM.context() ?: return
        // With no context, data directory or listable folder, the method returns before setting
        // actions.
        val files = File(context.dataDir ?: return, "shared_prefs").list() ?: return

        files
             .map { BottomAction(it) {
                 SharedBrowser(it).show()
             } }
             .let { actions = it }
    }
}

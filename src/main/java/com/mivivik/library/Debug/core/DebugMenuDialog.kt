/*
 * Builds the top-level debug menu in a fixed order: an entry to leave programmer mode behind a
 * confirmation, then one action from each DebugMenu extra, then a row showing how many templates
 * are registered. That last row has an empty action, so tapping it only closes the sheet.
 */
package com.mivivik.library.Debug.core

import com.mivivik.library.Debug.MagnetoDialog
import com.mivivik.library.Core.templates.TemplateBank
import com.mivivik.library.Debug.DebugMenu

class DebugMenuDialog : AppLibActionsDialog() {
    init {
        title = "Debug menu"
        // The list is built once at construction, so the template count and the extras are those
        // present when the dialog is created.
        setActions()
    }

    fun setActions() {
        actions = listOf(BottomAction(
            "Disable programmer mode",
            action = {
                MagnetoDialog()
                    .content("Leaving already?")
                    .positiveText("Yes, I'm sorry")
                    .onPositive { _, _ ->
                        disableProgrammerMode()
                    }
                    .negativeText("No, I will stay")
                    .show()
            }
        )) + DebugMenu.extraActions.map { it.invoke() } + listOf(
            BottomAction(
                "Serving ${TemplateBank.registeredTemplatesByTypeId.size()} templates",
                icon = 0,
                action = {
                }
            )
        )
    }

    fun disableProgrammerMode() {
        // This only clears the flag; the open menu is not rebuilt.
        DebugMenu.programmerMode = false
    }
}

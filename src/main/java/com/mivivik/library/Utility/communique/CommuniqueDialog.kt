/*
 * Shows a list of messages as a chain of alert dialogs, each opened when the previous one is
 * dismissed. The description is parsed as HTML, and a null description gives an empty body.
 */
package com.mivivik.library.Utility.communique

import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.mivivik.library.Pages.Inbox.model.BaseMessage
import com.inverce.mod.core.IM

/**
 * Shows the popup communiqués one after another; closing the last one clears SHOW_DIALOG.
 */
class CommuniqueDialog private constructor(private val messages: List<BaseMessage>) {

    fun show() = show(0)

    private fun show(index: Int) {
        // Past the end, and at once for an empty list, the chain stops and SHOW_DIALOG is cleared.
        val message = messages.getOrNull(index) ?: return run { CommuniquesFacade.SHOW_DIALOG = false }
        AlertDialog.Builder(IM.activity())
            .setTitle(message.title)
            .setMessage(HtmlCompat.fromHtml(message.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { show(index + 1) }
            .show()
    }

    companion object {
        @JvmStatic
        fun newInstance(messages: List<BaseMessage>) = CommuniqueDialog(messages)
    }
}

/*
 * Shows a warning dialog saying the declaration is not yet due. It has fixed title and description
 * text and a single OK button. The companion show() wires the callbacks and picks either the given
 * child manager or the base show().
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.mivivik.library.R
import com.mivivik.library.getStr
import com.mivivik.library.Utility.UI

class NotSendInDue : BaseDealDialog() {
    companion object {
        fun show(
            childFragmentManager: FragmentManager? = null,
            onOK: (Double?) -> Unit = {},
            onCancel: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ): NotSendInDue {
            val dialog = NotSendInDue()
            dialog.onOK = onOK
            dialog.onCancel = onCancel
            dialog.onDismiss = onDismiss

            if (childFragmentManager != null) {
                dialog.show(childFragmentManager, "dealDialog")
            } else {
                dialog.show()
            }

            return dialog
        }
    }

    /**
     * Texts are set once here because nothing in this dialog depends on data; the bold line is
     * hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWarningIcon()

        bindings?.dealDialogTittle?.text = getStr(R.string.not_due_declaration)
        bindings?.dealDialogDescription?.text = getStr(R.string.not_due_declaration_desc)
        bindings?.dealGreenButton?.text = getStr(R.string.ok_capital)
        UI.visible(bindings?.dealBoldDesc, false)

        hideSecondButton()
    }

    /**
     * The second button is hidden again on each resume, as well as after view creation, so it
     * stays hidden whenever the dialog comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        hideSecondButton()
    }
}

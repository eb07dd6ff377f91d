/*
 * Shows a warning dialog asking the user to confirm editing a declaration, with fixed title,
 * description, bold note and button texts. The bold note is aligned under the description's start
 * edge. It adds no confirm logic of its own, so the OK and cancel behaviour come from the base
 * dialog and the callbacks set in `show`.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.mivivik.library.R
import com.mivivik.library.getStr

class EditDeclarationDialog : BaseDealDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWarningIcon()

        bindings?.dealDialogTittle?.setText(getStr(R.string.edit_declaration))
        bindings?.dealDialogDescription?.setText(getStr(R.string.edit_declaration_desc))
        bindings?.dealBoldDesc?.setText(getStr(R.string.edit_declaration_desc_bold))
        bindings?.dealGreenButton?.setText(getStr(R.string.edit_declaration_ok))
        bindings?.dealEmptyButton?.setText(getStr(R.string.edit_declaration_cancel))
        (bindings?.dealBoldDesc?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The `!!` throws if the bindings or the description view are gone at this point.
            startToStart = bindings?.dealDialogDescription?.id!!
        }
        // This makes the changed constraint take effect, because editing `layoutParams` in place
        // does not trigger a layout pass.
        bindings?.dealBoldDesc?.requestLayout()
    }

    companion object {
        fun show(
            childFragmentManager: FragmentManager? = null,
            onOK: (Double?) -> Unit = {},
            onCancel: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ) = EditDeclarationDialog().apply {
            this.onOK = onOK
            this.onCancel = onCancel
            this.onDismiss = onDismiss
            if (childFragmentManager != null) show(childFragmentManager, "dealDialog")
            else show()
        }
    }
}

/*
 * Shows a two-button warning dialog that asks the user to confirm withdrawing a declaration. The
 * companion show copies the callbacks onto a new instance and then displays it, either through the
 * given manager or through the base class's show. In onViewCreated it sets the warning icon and
 * all texts, including both button labels. It then re-anchors the bold text's start edge to the
 * regular description's start edge. It reads no view model, so nothing is observed after setup.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.mivivik.library.R
import com.mivivik.library.getStr

class WithdrawDeclarationDialog: BaseDealDialog() {
    companion object {
        /**
         * Each callback defaults to a no-op, so callers pass only the ones they need.
         */
        fun show(childFragmentManager: FragmentManager? = null, onOK: (Double?) -> Unit = {}, onCancel: () -> Unit = {}, onDismiss: () -> Unit = {}): WithdrawDeclarationDialog {
            return WithdrawDeclarationDialog().also {
                it.onOK = onOK
                it.onCancel = onCancel
                it.onDismiss = onDismiss
                if (childFragmentManager != null)
                    // Uses the same dialog tag as the other deal dialogs.
                    it.show(childFragmentManager, "dealDialog")
                else
                    it.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWarningIcon()
        bindings?.dealDialogTittle?.setText(getStr(R.string.withdraw_declaration))
        bindings?.dealDialogDescription?.setText(getStr(R.string.withdraw_declaration_desc))
        bindings?.dealBoldDesc?.setText(getStr(R.string.withdraw_declaration_desc_bold))
        bindings?.dealGreenButton?.setText(getStr(R.string.withdraw_declaration_ok))
        bindings?.dealEmptyButton?.setText(getStr(R.string.withdraw_declaration_cancel))

        // Align the bold description with the start of the regular description
        bindings?.dealBoldDesc?.layoutParams
                ?.let { it as? ConstraintLayout.LayoutParams }
                ?.let { it.startToStart = bindings?.dealDialogDescription?.id!! }
        // The layout params were changed in place, and requestLayout makes the new start
        // constraint take effect. If the params were not ConstraintLayout params, the cast yielded
        // null and no constraint was changed.
        bindings?.dealBoldDesc?.requestLayout()
    }
}

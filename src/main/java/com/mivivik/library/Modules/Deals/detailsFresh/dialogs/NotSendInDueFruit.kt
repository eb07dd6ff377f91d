/*
 * Shows a one-button informational deal dialog built on BaseDealDialog. The companion show stores
 * the callbacks and then displays the dialog. Once the view exists, it sets the icon, title,
 * description and button text. It also hides the bold description and the second button. It then
 * watches the parent's deal bonus and, when a bonus arrives, reveals and binds the bonus block and
 * enables the green button.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivivik.library.R
import com.mivivik.library.Modules.Deals.detailsFresh.DealsDetailsFreshViewModel
import com.mivivik.library.Utility.UI
import com.mivivik.library.getStr
import com.inverce.mod.core.Ui

class NotSendInDueFruit: BaseDealDialog() {
    /**
     * Scoped to the parent fragment, so the dialog shares the parent's view model instance.
     * requireParentFragment throws if the dialog has no parent fragment when the model is first
     * read.
     */
    val viewModel: DealsDetailsFreshViewModel by viewModels({requireParentFragment()})

    companion object {
        fun show(childFragmentManager: FragmentManager? = null, onOK: (Double?) -> Unit = {}, onCancel: () -> Unit = {}, onDismiss: () -> Unit = {}): NotSendInDueFruit {
            return NotSendInDueFruit().also {
                it.onOK = onOK
                it.onCancel = onCancel
                it.onDismiss = onDismiss
                if (childFragmentManager != null)
                    // Without a manager, the base class's own no-argument show is used instead of
                    // this tag.
                    it.show(childFragmentManager, "dealDialog")
                else
                    it.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadInfoIcon()
        bindings?.dealDialogTittle?.setText(getStr(R.string.not_due_declaration))
        bindings?.dealDialogDescription?.setText(getStr(R.string.not_due_declaration_desc))
        bindings?.dealGreenButton?.setText(getStr(R.string.ok_capital))
        UI.visible(bindings?.dealBoldDesc, false)
        hideSecondButton()

        viewModel.dealBonus.observe(viewLifecycleOwner) {
            // A null bonus leaves the bonus holder and the green button in whatever state they
            // already had.
            if (it == null) return@observe
            Ui.visible(bindings?.bonusHolder?.root, true)
            bindBonus(it, viewModel, null, true)
            bindings?.dealGreenButton?.setEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the second button again on every resume, not just once when the view is created.
        hideSecondButton()
    }

}

/*
 * Shows a dialog about a fulfilled promotion for a deal. It reads its bonus from the view model
 * that the parent fragment owns, and it rebinds the counter and the texts each time that bonus
 * changes. The bonus's edit-mode flag picks which title-button and description texts appear. On
 * confirm, the counter's current pieces go to the `onOK` callback and the dialog closes. The
 * companion `show` sets all callbacks before the dialog is shown.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivivik.library.R
import com.mivivik.library.Modules.Deals.detailsFresh.DealsDetailsFreshViewModel
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Utility.UI
import com.mivivik.library.getStr
import com.inverce.mod.core.Ui

class EditDealDialogFulfilled : BaseDealDialog() {

    // Shared with the parent fragment
    val viewModel by viewModels<DealsDetailsFreshViewModel>({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadInfoIcon()

        viewModel.dealBonus.observe(viewLifecycleOwner) {
            // A null bonus is skipped, so the views keep whatever the last non-null bonus bound.
            it ?: return@observe
            bindBonus(it, viewModel)
            bindPromotionFulfilled(it)
        }
    }

    private fun bindPromotionFulfilled(bonus: DealBonus) = bindings?.run {
        UI.visible(dealDialogDescription, true)
        dealDialogTittle.setText(getStr(R.string.forget_use_promotion))
        Ui.visible(dealBoldDesc, false)

        // `editMode` is nullable; both null and false take the declaration texts.
        val isEditMode = bonus.editMode == true
        if (isEditMode) {
            dealGreenButton.setText(getStr(R.string.save_changes2))
        } else {
            dealGreenButton.setText(getStr(R.string.send_declaration))
        }
        if (isEditMode) {
            dealDialogDescription.setText(getStr(R.string.forget_use_promotion_desc_edit))
            dealEmptyButton.setText(getStr(R.string.dont_save_changes2))
        } else {
            dealDialogDescription.setText(getStr(R.string.forget_use_promotion_desc))
            dealEmptyButton.setText(getStr(R.string.dont_want_bonus))
        }
    }

    override fun onOKClick() {
        // The callback receives null if the bindings or the counter are absent.
        onOK(bindings?.bonusHolder?.bonusCounter?.currentPieces)
        dismiss()
    }

    companion object {
        fun show(
            childFragmentManager: FragmentManager? = null,
            onOK: (Double?) -> Unit = {},
            onCancel: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ) = EditDealDialogFulfilled().apply {
            this.onOK = onOK
            this.onCancel = onCancel
            this.onDismiss = onDismiss
            // Without a manager, the base class's own `show()` overload is used.
            if (childFragmentManager != null) show(childFragmentManager, "dealDialog")
            else show()
        }
    }
}

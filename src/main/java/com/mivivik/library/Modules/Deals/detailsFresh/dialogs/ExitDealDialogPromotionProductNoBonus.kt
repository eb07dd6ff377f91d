/*
 * Shows the exit-deal dialog asking whether the user forgot to use a promotion bonus, and hands
 * the bonus piece count back to the caller. The companion show() stores the callbacks and displays
 * the dialog. Its view model is the same instance as the parent fragment's. onViewCreated observes
 * that view model's dealBonus and rebinds the counter, title, description and both button labels
 * on each non-null value. onOKClick reads the counter's current pieces and passes them to onOK
 * before dismissing.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivivik.library.R
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.mivivik.library.Modules.Deals.detailsFresh.DealFreshTextHelper
import com.mivivik.library.Modules.Deals.detailsFresh.DealsDetailsFreshViewModel
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui

class ExitDealDialogPromotionProductNoBonus : BaseDealDialog() {
    companion object {
        fun show(
            childFragmentManager: FragmentManager? = null,
            onOK: (Double?) -> Unit = {},
            onCancel: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ): ExitDealDialogPromotionProductNoBonus {
            // Callbacks are assigned before show() so they are already in place when the dialog's
            // lifecycle starts.
            val dialog = ExitDealDialogPromotionProductNoBonus()
            dialog.onOK = onOK
            dialog.onCancel = onCancel
            dialog.onDismiss = onDismiss

            // With no manager given, the base class's no-argument show() is used instead of the
            // child manager with the "dealDialog" tag.
            if (childFragmentManager != null) {
                dialog.show(childFragmentManager, "dealDialog")
            } else {
                dialog.show()
            }

            return dialog
        }
    }


    /**
     * Scoped to the parent fragment, so the dialog reads the same bonus state as the screen that
     * opened it; requireParentFragment() throws if the dialog has no parent fragment.
     */
    val viewModel by viewModels<DealsDetailsFreshViewModel>({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadInfoIcon()

        // Tied to the view lifecycle, so updates stop when the dialog view is destroyed; a null
        // bonus leaves the current bindings untouched.
        viewModel.dealBonus.observe(viewLifecycleOwner) {
            val bonus = it ?: return@observe
            bindBonus(bonus, viewModel, true)
            bindPromotionFulfilled(bonus)
        }
    }

    private fun bindPromotionFulfilled(bonus: DealBonus) {
        bindings?.let {
            UI.visible(it.dealDialogDescription, true)
            it.dealDialogTittle.text = getStr(R.string.forget_use_promotion)
            setDesc(bonus)
            Ui.visible(it.dealBoldDesc, false)
            // editMode is nullable, so both null and false fall through to the first-time labels.
            if (bonus.editMode == true) {
                it.dealGreenButton.text = getStr(R.string.save_changes2)
            } else {
                it.dealGreenButton.text = getStr(R.string.save_count_and_send_declaration)
            }
            if (bonus.editMode == true) {
                it.dealEmptyButton.text = getStr(R.string.dont_save_changes2)
            } else {
                it.dealEmptyButton.text = getStr(R.string.dont_want_bonus)
            }
        }
    }

    private fun setDesc(bonus: DealBonus) {
        // Computed once before the branch because both description variants print it in bold.
        val textBonusUnitToOrder = DealFreshTextHelper.getTextBonusUnitToOrder(bonus, viewModel.isFruit)
        bindings?.dealDialogDescription?.let {
            if (viewModel.isFruit) {
                // The price's spaces become non-breaking spaces so the amount never wraps across
                // lines; a missing productsPrice shows as 0.0.
                SpanUtils.on(it)
                    .normalText(R.string.bonus_description_fruit_dialog_part1)
                    .space()
                    .boldText(Tools.asPrice(bonus.productsPrice ?: 0.0).replace(" ", "\u00A0"))
                    .normalText(R.string.bonus_description_fruit_dialog_part2)
                    .space()
                    .boldText(textBonusUnitToOrder)
                    .space()
                    .normalText(R.string.bonus_description_fruit_dialog_part3)
                    .done()
            } else {
                // The non-fruit text shows the product weight formatted as a decimal with "kg" in
                // place of the price.
                SpanUtils.on(it)
                    .normalText(R.string.bonus_description_part1)
                    .space()
                    .boldText(str(R.string.bonus_description_part0, bonus.productsWeight.toDoubleString(), "kg"))
                    .space()
                    .normalText(R.string.bonus_description_part2)
                    .space()
                    .boldText(textBonusUnitToOrder)
                    .space()
                    .normalText(R.string.bonus_description_part3)
                    .done()
            }
        }
    }

    override fun onOKClick() {
        bindings?.let {
            // Without a bonusHolder the click does nothing and the dialog stays open.
            it.bonusHolder?.let { bonusHolder ->
                Log.e("TTTT", "bonusCounter?.currentPieces ${bonusHolder.bonusCounter.currentPieces}")
                // The counter's current piece count goes to the caller before dismiss(), so onOK
                // runs while the dialog is still attached.
                onOK(bonusHolder.bonusCounter.currentPieces)
                dismiss()
            }
        }
    }
}

/*
 * Shows a warning dialog saying a deal's promotion was not fulfilled and no bonus applies. It
 * reads the deal header from the view model it shares with the parent fragment and fills the
 * title, description and button labels from it. The companion `show` stores the three callbacks on
 * the dialog before showing it. Text is bound once the view exists and a header has arrived.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivivik.library.R
import com.mivivik.library.Modules.Deals.detailsFresh.DealsDetailsFreshViewModel
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.inverce.mod.core.Ui

class DealExitDialogPromotionNotFulfilledNoBonus : BaseDealDialog() {

    // Shared with the parent fragment's view model store
    val viewModel: DealsDetailsFreshViewModel by viewModels({ requireParentFragment() })

    companion object {
        // Returns the dialog so the caller can keep a reference to it; unset callbacks default to
        // doing nothing.
        fun show(
            childFragmentManager: FragmentManager? = null,
            onOK: (Double?) -> Unit = {},
            onCancel: () -> Unit = {},
            onDismiss: () -> Unit = {},
        ): DealExitDialogPromotionNotFulfilledNoBonus {

            val dialog = DealExitDialogPromotionNotFulfilledNoBonus()
            dialog.onOK = onOK
            dialog.onCancel = onCancel
            dialog.onDismiss = onDismiss

            // With a manager, the dialog is attached under the tag "dealDialog"; when the manager
            // is null, the base class's no-argument `show` is used instead.
            childFragmentManager?.let {
                dialog.show(it, "dealDialog")
            } ?: dialog.show()

            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWarningIcon()

        // Rebinds on every header emission while the view is alive; a null header is skipped, so
        // earlier text stays on screen.
        viewModel.freshHeader.observe(viewLifecycleOwner) { header ->
            if (header == null) return@observe
            Ui.visible(bindings?.bonusHolder?.root, false)
            bindPromotionNotFulfilled(header)
        }
    }

    private fun bindPromotionNotFulfilled(header: DealHeader) {
        val bindings = bindings ?: return
        UI.visible(bindings.dealDialogDescription, true)
        bindings.dealDialogTittle.text = getStr(R.string.promotion_not_fulfilled)

        // Fruit deals are checked first, whatever their unit; other deals then split on whether
        // they are sold by kg.
        val infoText = when {
            viewModel.isFruit -> {
                // Fruit sold by kg shows only the bonus weight; other fruit shows count, unit and
                // the weight in kg.
                val amount = if (header.isKG) header.weightBonus.toDoubleString() + " kg"
                else header.bonusCount.toDoubleString() + " ${header.printableUnit} (${header.weightBonus.toDoubleString()} kg) "

                // A missing condition price is formatted as 0.0.
                str(R.string.deal_kg_info_fruit, amount, Tools.asPrice(header.productsConditionPrice ?: 0.0))
            }
            !header.isKG -> str(R.string.deal_kg_info_with_unit, header.weightBonus.toDoubleString(), header.bonusCount.toDoubleString(), header.printableUnit ?: "", header.productsWeight.toDoubleString())
            else -> str(R.string.deal_kg_info, header.weightBonus.toDoubleString(), header.productsWeight.toDoubleString())
        }

        bindings.dealDialogDescription.text = infoText
        bindings.dealBoldDesc.text = getStr(R.string.what_do_you_want_to_do)
        bindings.dealGreenButton.text = getStr(R.string.promotion_not_fulfilled_ok)
        // Only an edit mode of true switches the label; a null bonus or false gives the exit
        // label.
        if(viewModel.dealBonus.value?.editMode == true) {
            bindings.dealEmptyButton.text = getStr(R.string.dont_save_changes2)
        }else{
            bindings.dealEmptyButton.text = getStr(R.string.promotion_not_fulfilled_exit)
        }
    }
}

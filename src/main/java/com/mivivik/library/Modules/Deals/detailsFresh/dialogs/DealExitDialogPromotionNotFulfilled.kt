/*
 * Shows the warning that appears when leaving a deal whose promotion condition is not met. The
 * companion show stores the OK, cancel and dismiss callbacks, then displays the dialog. Once the
 * view exists, the dialog observes the deal bonus in the parent fragment's view model and fills in
 * the title, description and button labels from it. The description wording depends on whether the
 * deal is fruit, sold by kilogram, or counted in units.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivivik.library.Modules.Deals.detailsFresh.DealsDetailsFreshViewModel
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.inverce.mod.core.Ui

class DealExitDialogPromotionNotFulfilled : BaseDealDialog() {

    // Shared with the parent fragment that opened this dialog
    val viewModel by viewModels<DealsDetailsFreshViewModel>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadWarningIcon()

        // This runs on each bonus update for as long as the view exists. Null values are skipped,
        // so the last bound text stays on screen.
        viewModel.dealBonus.observe(viewLifecycleOwner) {
            it ?: return@observe

            // The bonus section of the shared layout is hidden, leaving only the title,
            // description and buttons.
            Ui.visible(bindings?.bonusHolder?.root, false)

            bindPromotionNotFilfilled(it)
        }
    }

    private fun bindPromotionNotFilfilled(bonus: DealBonus) {
        run {
            // Because run is inline, this return exits the whole method when the bindings are
            // already gone.
            val b = bindings?: return
            UI.visible(b.dealDialogDescription, true)
            b.dealDialogTittle.text = getStr(R.string.promotion_not_fulfilled)
            // Fruit is checked first, so it wins over isKg. For fruit counted in units, the text
            // gives the amount and unit, then the weight in kg in parentheses. A missing minimum
            // price is shown as a price of 0.0.
            b.dealDialogDescription.text = when {
                viewModel.isFruit -> {
                    val kg = if (bonus.isKg) {
                        "${bonus.bonusWeight.toDoubleString()} kg"
                    } else {
                        "${bonus.acceptedAmount.toDoubleString()} ${bonus.getPrintableUnit()} (${bonus.bonusWeight.toDoubleString()} kg) "
                    }
                    str(R.string.deal_kg_info_fruit, kg, Tools.asPrice(bonus.minProductsPrice ?: 0.0))
                }
                bonus.isKg -> {
                    str(R.string.deal_kg_info, bonus.bonusWeight.toDoubleString(), bonus.minProductsKG.toDoubleString())
                }
                else -> {
                    str(
                        R.string.deal_kg_info_with_unit,
                        bonus.bonusWeight.toDoubleString(),
                        bonus.acceptedAmount.toDoubleString(),
                        bonus.getPrintableUnit() ?: "",
                        bonus.minProductsKG.toDoubleString()
                    )
                }
            }
            b.dealBoldDesc.text = getStr(R.string.what_do_you_want_to_do)
            b.dealGreenButton.text = getStr(R.string.promotion_not_fulfilled_ok)
            // This reads the view model's current value, not the bonus argument. A null value or a
            // null editMode counts as not editing.
            if (viewModel.dealBonus.value?.editMode == true) {
                b.dealEmptyButton.text = getStr(R.string.dont_save_changes2)
            } else {
                b.dealEmptyButton.text = getStr(R.string.promotion_not_fulfilled_exit)
            }
        }
    }

    companion object {

        /**
         * The callbacks are set before show is called, so they are in place when the dialog
         * appears. With a manager, the dialog is added under the tag dealDialog. Without one, the
         * base dialog's own show() is used. Any callback left out does nothing.
         */
        fun show(
            childFragmentManager: FragmentManager? = null,
            onOK: (amount: Double?) -> Unit = {},
            onCancel: () -> Unit = {},
            onDismiss: () -> Unit = {},
        ): DealExitDialogPromotionNotFulfilled {
            return DealExitDialogPromotionNotFulfilled().apply {
                this.onOK = onOK
                this.onCancel = onCancel
                this.onDismiss = onDismiss
                if(childFragmentManager != null){
                    show(childFragmentManager, "dealDialog")
                }else{
                    show()
                }
            }
        }
    }
}

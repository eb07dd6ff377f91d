/*
 * Shows a deal's bonus and product weights and prices, plus their totals, in a full-width dialog.
 * It shares its parent fragment's view model and rebinds each time a non-null dealBonus arrives.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Modules.Deals.detailsFresh.DealsDetailsFreshViewModel
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.asPrice
import com.mivivik.library.databinding.DealDialogSentInfoBinding
import com.mivivik.library.toDoubleString

class DealSentValuesDialog: AppLibDialogFragment() {

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; it stretches the width to the
        // screen and fits the height to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Scoped to the parent fragment, so this is the same view model instance the parent uses;
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    val viewModel: DealsDetailsFreshViewModel by viewModels({ requireParentFragment() })

    var bindings: DealDialogSentInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindings = DealDialogSentInfoBinding.inflate(inflater, container, false)
        return bindings?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view; the safe calls in bindData then do nothing.
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings?.dealDialogClose?.setOnClickListener {
            dismiss()
        }
        bindings?.dealGreenButton?.setOnClickListener {
            dismiss()
        }

        viewModel.dealBonus.observe(viewLifecycleOwner) { bonus ->
            if (bonus == null) return@observe
            bindData(bonus)
        }
    }

    fun bindData(it: DealBonus) {
        bindings?.bonusWeight?.text = "${(it.bonusWeight ?: 0.0).toDoubleString()} kg"
        bindings?.productWeight?.text = "${(it.productsWeight ?: 0.0).toDoubleString()} kg"
        // Null weights count as zero, so bonus 1.5 with null products gives a total of 1.5 kg.
        bindings?.totalWeight?.text = "${((it.bonusWeight ?: 0.0) + (it.productsWeight ?: 0.0)).toDoubleString()} kg"

        // A null price sets a null text here, while the total still counts that price as zero.
        bindings?.bonusValue?.text = it.bonusPrice?.asPrice()
        bindings?.productValue?.text = it.productsPrice?.asPrice()
        bindings?.totalValue?.text = ((it.bonusPrice ?: 0.0) + (it.productsPrice ?: 0.0)).asPrice()
        ((it.bonusPrice ?: 0.0) + (it.productsPrice ?: 0.0)).asPrice()
    }

    companion object {
        fun show(childFragmentManager: FragmentManager? = null): DealSentValuesDialog {
            val instance = DealSentValuesDialog()
            // With a manager, the dialog is shown under a fixed tag; otherwise the base class's
            // own show() is used.
            if (childFragmentManager != null) instance.show(childFragmentManager, "dealSentValuesDialog")
            else instance.show()
            return instance
        }
    }

}

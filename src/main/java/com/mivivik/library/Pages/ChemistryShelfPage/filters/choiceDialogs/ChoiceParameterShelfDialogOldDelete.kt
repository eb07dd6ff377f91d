/*
 * A choice-parameter filter dialog for the chemistry shelf page whose bottom count shows how many
 * products the shared shelf view model holds. The count is set once rack data arrives. It is set
 * again whenever the base dialog asks for an update from the filter store, after the view model
 * reapplies its filter.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters.choiceDialogs

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.observeSticky
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPageViewModel
import com.mivivik.library.Pages.Filtering.dialogs.ChoiceParameterDialog
import com.mivivik.library.Pages.Filtering.models.base.FilterStore

import java.io.Serializable

import kotlin.jvm.JvmStatic

class ChoiceParameterShelfDialogOldDelete : ChoiceParameterDialog() {

    companion object {
        /**
         * Packs all five inputs into the fragment arguments under fixed keys. isFair is stored as
         * 1 or 0, and filter and store are cast to Serializable, so the cast throws if they do not
         * implement it.
         */
        @JvmStatic
        fun newInstance(header: String, store: FilterStore<*>, filter: BaseFilter<String>, isFair: Boolean, showSearch: Boolean): ChoiceParameterShelfDialogOldDelete = ChoiceParameterShelfDialogOldDelete()
            .addArgumentString<ChoiceParameterShelfDialogOldDelete>("header", header)
            .addArgumentInt<ChoiceParameterShelfDialogOldDelete>("isFair", if (isFair) 1 else 0)
            .addArgumentSerializable<ChoiceParameterShelfDialogOldDelete>("filter", filter as Serializable)
            .addArgumentSerializable<ChoiceParameterShelfDialogOldDelete>("store", store as Serializable)
            .addArgumentSerializable<ChoiceParameterShelfDialogOldDelete>("showSearch", showSearch) as ChoiceParameterShelfDialogOldDelete


    }

    /**
     * Resolved from the grandparent fragment so the dialog shares the view model instance of the
     * hosting page; both parent levels must exist when this is first read.
     */
    private val viewModel by viewModels<ChemistryShelfPageViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.racks.observeSticky(viewLifecycleOwner) {
            // Null rack data means there is nothing to count yet, so the current count is left
            // unchanged.
            if(it == null) return@observeSticky
            setBottomCount(viewModel.getProductsSize().toLong())
        }
    }

    override fun updateBottomCountFromFilterStore() {
        // The filter is reapplied first so the product size read next reflects the latest filter
        // store choices.
        viewModel.refreshFilter()
        setBottomCount(viewModel.getProductsSize().toLong())
    }
}

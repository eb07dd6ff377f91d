/*
 * Shows a dialog for picking rack and shelf filter entries, sharing its view model with the
 * fragment two levels up. A pick in the two-level adapter fetches filtered data, and a false
 * callback flag also shows progress and arms a flag. When new rack data arrives, the armed flag
 * makes the rack filter prepare for edit once before the adapter is refreshed and the progress bar
 * hidden.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters.choiceDialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPageViewModel
import com.mivivik.library.Pages.ChemistryShelfPage.filters.ShelfFilter
import com.mivivik.library.Pages.ChemistryShelfPage.filters.ShelfFilterTwoLevelsAdapter
import com.mivivik.library.Pages.Filtering.models.base.FilterStore
import com.mivivik.library.observeSticky

class ChoiceParameterRackShelfDialog : BaseChoiceShelfDialog() {

    /**
     * The owner is the grandparent fragment, so this dialog must sit two fragments deep and sees
     * the page's own filter and data.
     */
    private val viewModel by viewModels<ChemistryShelfPageViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() })
    private var adapterRack: ShelfFilterTwoLevelsAdapter<ShelfFilter>? = null
    private var fetchCategoriesAfterNewData: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter must already be set here, or the !! throws.
        val shelfFilter: ShelfFilter = viewModel.filter.value!!
        adapterRack = ShelfFilterTwoLevelsAdapter(shelfFilter, temporaryExpanded) {
            if (!it) {
                showProgressAndFetchCategoriesAfterNewData()
            }

            viewModel.fetchFilteredData()
            dismissDialogOnSelection(it)
        }

        binding.pageChoiceParameterList.adapter = adapterRack

        // Null rack values are skipped and leave the progress bar showing.
        viewModel.racks.observeSticky(viewLifecycleOwner) {
            if (it == null) {
                return@observeSticky
            }

            setBottomCount(viewModel.getProductsSize().toLong())
            // The flag is cleared inside, so each armed fetch prepares the filter only once.
            if (fetchCategoriesAfterNewData) {
                fetchCategoriesAfterUncheck()
            }

            adapterRack?.setDataFilter(viewModel.filter.value!!, temporaryExpanded)
            hideProgressBar()
        }
    }

    private fun showProgressAndFetchCategoriesAfterNewData() {
        fetchCategoriesAfterNewData = true
        showProgressBar()
    }

    override fun clearFilter() {
        // The selection is cleared before the fetch so the request uses the emptied filter.
        viewModel.filter.value?.rackShelfFilter?.unselectItemsRackShelves()
        showProgressAndFetchCategoriesAfterNewData()
        viewModel.fetchFilteredData()
        dismiss()
    }

    private fun fetchCategoriesAfterUncheck() {
        viewModel.filter.value?.rackShelfFilter?.prepareForEdit(viewModel.filter.value as FilterStore<*>?)
        fetchCategoriesAfterNewData = false
    }

    override fun afterFilterSearchTextChanged(it: String) {
        // do nothing
    }

    companion object {
        @JvmStatic
        fun newInstance(header: String): ChoiceParameterRackShelfDialog = ChoiceParameterRackShelfDialog().addArgumentString("header", header) as ChoiceParameterRackShelfDialog
    }
}

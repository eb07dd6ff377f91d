/*
 * Lets the user pick a manufacturer or brand value for the chemistry shelf filter from a
 * searchable list. It shares its view model with the hosting page, so the filter and racks it
 * reads are the page's own. Each new racks value refreshes the product count and list and hides
 * the progress bar. Picking a value selects it and dismisses; the empty entry clears the filter,
 * starts a refetch and dismisses.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters.choiceDialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.observeSticky
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPageViewModel
import com.mivivik.library.Pages.ChemistryShelfPage.filters.FilterStringAdapter

class ChoiceParameterShelfDialog : BaseChoiceShelfDialog() {

    companion object {
        @JvmStatic
        fun newInstance(header: String?, isManufacturer: Boolean): ChoiceParameterShelfDialog = ChoiceParameterShelfDialog()
            .addArgumentString<ChoiceParameterShelfDialog>("header", header)
            .addArgumentInt("isManufacturer", if (isManufacturer) 1 else 0) as ChoiceParameterShelfDialog
    }

    /**
     * Scoped to the parent's parent fragment, so the dialog must sit two fragment levels below the
     * shelf page.
     */
    private val viewModel: ChemistryShelfPageViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    private var isManufacturer = false

    private var adapter: FilterStringAdapter? = null
    private var fetchCategoriesAfterNewData: Boolean = false

    // Manufacturer or brand filter, depending on the dialog's arguments
    private val filter: BaseFilter<String>?
        get() = if (isManufacturer) {
            viewModel.filter.value?.shelfManufacturer
        } else {
            viewModel.filter.value?.shelfBrand
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSearchVisible(true)
        // Set before the adapter is built, because the filter getter reads this flag.
        isManufacturer = arguments?.getInt("isManufacturer", 0) == 1
        adapter = FilterStringAdapter(filter) { str, _ ->
            if (str.isEmpty()) {
                clearFilter()
            } else {
                filter?.select(str)
                dismissDialogOnSelection(true)
            }
        }

        binding.pageChoiceParameterList.adapter = adapter
        viewModel.racks.observeSticky(viewLifecycleOwner) {
            // A null racks value leaves the list and progress bar unchanged.
            it ?: return@observeSticky
            setBottomCount(viewModel.getProductsSize().toLong())
            // The flag is set only on the clear path, so categories are prepared once for the
            // first data after a clear.
            if (fetchCategoriesAfterNewData) {
                fetchCategoriesAfterUncheck()
            }
            adapter?.setData(filter)
            hideProgressBar()
        }

    }

    override fun afterFilterSearchTextChanged(it: String) {
        adapter?.onSearch(it)

    }

    override fun clearFilter() {
        filter?.selectClear()
        showProgressAndFetchCategoriesAfterNewData()
        viewModel.fetchFilteredData()
        dismiss()
    }

    private fun showProgressAndFetchCategoriesAfterNewData() {
        fetchCategoriesAfterNewData = true
        showProgressBar()
    }

    private fun fetchCategoriesAfterUncheck() {
        // If the filter is null, nothing is prepared, but the flag still resets.
        viewModel.filter.value?.let { it.categories?.prepareForEdit(it) }
        fetchCategoriesAfterNewData = false
    }
}

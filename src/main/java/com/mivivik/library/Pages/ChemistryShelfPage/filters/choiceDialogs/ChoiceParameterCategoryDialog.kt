/*
 * Category choice dialog that edits the categories of the shelf filter held by a view model it
 * shares with its grandparent fragment. Each click changes the filter's categories through
 * CategoryDialogFilterHelper, refreshes the adapter and usually starts fetchFilteredData. New
 * racks data updates the count and hides the progress bar. The flag fetchCategoriesAfterNewData
 * links the clear and any-category actions to the next non-null racks emission, which then
 * prepares the categories for editing again.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters.choiceDialogs

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPageViewModel
import com.mivivik.library.Pages.Filtering.dialogs.CategoryAdapter
import com.mivivik.library.Pages.Filtering.dialogs.CategoryDialogFilterHelper
import com.mivivik.library.Pages.Filtering.models.PimCategorySap
import com.inverce.mod.core.Log
import com.inverce.mod.core.verification.Conditions

class ChoiceParameterCategoryDialog : BaseChoiceShelfDialog(), CategoryAdapter.CategoryAdapterCallback, CategoryAdapter.AnyCategoryCallback {

    /**
     * The owner is the grandparent fragment, so this dialog must be nested two fragments deep.
     * Otherwise this throws.
     */
    private val viewModel: ChemistryShelfPageViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    private var categoryAdapter: CategoryAdapter? = null

    /**
     * Set before a fetch and consumed by the next non-null racks emission.
     */
    private var fetchCategoriesAfterNewData: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the filter and its categories to be non-null when the view is created.
        categoryAdapter = CategoryAdapter(viewModel.filter.value!!.categories!!, this, this)

        binding.pageChoiceParameterList.adapter = categoryAdapter

        viewModel.racks.observe(viewLifecycleOwner) {
            // A null emission is ignored, so the progress bar stays visible.
            if (it == null) return@observe
            setBottomCount(viewModel.getProductsSize().toLong())
            if (fetchCategoriesAfterNewData) {
                fetchCategoriesAfterUncheck()
            }

            Log.v("TTTTTT", "REFRESH UI rack observe")
            refreshUi()
            hideProgressBar()
        }
    }

    /**
     * The flag and progress bar are set before fetchFilteredData is called, so the observer sees
     * the flag when the data arrives.
     */
    private fun showProgressAndFetchCategoriesAfterNewData() {
        fetchCategoriesAfterNewData = true
        showProgressBar()
    }

    private fun fetchCategoriesAfterUncheck() {
        viewModel.filter.value?.categories?.prepareForEdit(viewModel.filter.value)
        fetchCategoriesAfterNewData = false
    }

    override fun clearFilter() {
        viewModel.filter.value?.resetCategories()
        showProgressAndFetchCategoriesAfterNewData()
        viewModel.fetchFilteredData()
        dismiss()
    }

    override fun onCategoryClick(clicked: PimCategorySap?) {
        val filter = viewModel.filter.value ?: return
        val categories = filter.categories ?: return

        CategoryDialogFilterHelper.onCategoryClick(clicked, filter, categories, false)
        refreshUi()
    }

    override fun onRadioClick(clicked: PimCategorySap) {
        val filter = viewModel.filter.value ?: return
        val categories = filter.categories ?: return

        categories.clearCategorySelection()
        // Unchecking first makes !clicked.isChecked true, so a childless level-1 item is always
        // selected and the dialog always closes.
        clicked.isChecked = false
        if (clicked.level == 1 && !clicked.hasChildren()) {
            CategoryDialogFilterHelper.selectItem(clicked, !clicked.isChecked, categories)
            refreshUi()
            viewModel.fetchFilteredData()

            dismissDialogOnSelection(true)
            return
        }

        // Other items follow the helper's rules, and the dialog closes only if clicked ends up
        // checked.
        CategoryDialogFilterHelper.onRadioClicked(clicked, filter, categories, false)

        refreshUi()

        viewModel.fetchFilteredData()
        dismissDialogOnSelection(clicked.isChecked)
    }

    private fun refreshUi() {
        Log.v("TTTTTT", "REFRESH UI")
        categoryAdapter?.apply {
            // Throws if the filter or its categories have become null. The null-safe read below
            // runs only after this.
            val categories = viewModel.filter.value!!.categories!!

            setFilterWithAnyCategory(categories)
        }

        val categories = viewModel.filter.value?.categories ?: return
        // For example, when flattenedCheckedList is empty, the any-category row shows as checked.
        categoryAdapter?.setAnyCategoryChecked(Conditions.nullOrEmpty(categories.flattenedCheckedList))
    }

    override fun onSubcategoryClick(clicked: PimCategorySap) {
        // Subcategory clicks take the same path as radio clicks.
        onRadioClick(clicked)
    }

    override fun onAnyCategoryClick(isChecked: Boolean) {
        viewModel.filter.value?.categories?.run {
            CategoryDialogFilterHelper.onAnyItemChecked(this)
            clearCategorySelection()
            showProgressAndFetchCategoriesAfterNewData()
            viewModel.fetchFilteredData()
            refreshUi()
            dismissDialogOnSelection(true)
        }
    }

    /**
     * Search text has no effect in this dialog, and search stays hidden from the base default.
     */
    override fun afterFilterSearchTextChanged(it: String) {

    }

    companion object {
        /**
         * The header is stored under "header", which setHeaderTitle reads. The cast expects
         * addArgumentString to return this same dialog.
         */
        @JvmStatic
        fun newInstance(header: String): ChoiceParameterCategoryDialog =
            ChoiceParameterCategoryDialog().addArgumentString("header", header) as ChoiceParameterCategoryDialog
    }
}

/*
 * Shows a full-screen list of filter rows that edits the shelf filter held by the parent
 * fragment's view model. Tapping a row either applies the filter at once through the adapter's
 * onSelect callback, or opens a child choice dialog for manufacturer, brand, category or rack
 * shelf. When a child dialog closes, the rows are rebuilt from the view model's filter and the
 * filter is refreshed; a close from the child's show action also closes this dialog. Expanded rows
 * are remembered in temporaryExpanded, so rebuilding after new racks data keeps the same groups
 * open. On dismissal, all rack shelves are collapsed and onDismissDialogClose is notified.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPageViewModel
import com.mivivik.library.Pages.ChemistryShelfPage.filters.choiceDialogs.ChoiceParameterCategoryDialog
import com.mivivik.library.Pages.ChemistryShelfPage.filters.choiceDialogs.ChoiceParameterRackShelfDialog
import com.mivivik.library.Pages.ChemistryShelfPage.filters.choiceDialogs.ChoiceParameterShelfDialog
import com.mivivik.library.Pages.Filtering.dialogs.CategoryDialogFilterHelper
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.DialogComplaintHistoryFilterBinding
import com.mivivik.library.getStr
import com.mivivik.library.observeSticky
import com.mivivik.library.str
import com.inverce.mod.core.verification.Conditions

class ChemistryShelfFilterDialog : AppLibFullScreenDialogFragment(){
    lateinit var concatAdapter: ConcatAdapter

    /**
     * Scoped to the parent fragment, so this dialog shares the shelf page's filter state; the
     * dialog must be shown as a child fragment or requireParentFragment throws.
     */
    private val viewModel: ChemistryShelfPageViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var adapter: ShelfFilterAdapter? = null
    /**
     * Invoked with true on every dismissal of this dialog.
     */
    var onDismissDialogClose: ((Boolean) -> Unit)? = null

    private var _binding: DialogComplaintHistoryFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = DialogComplaintHistoryFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on the activity from Tools.getActivity with this fragment's theme.
        return object : Dialog(Tools.getActivity(), theme) {
            // Any touch hides the soft keyboard and clears the current focus
            override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
                (currentFocus)?.let {
                    val inputMethodManager = context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                    currentFocus?.clearFocus()
                }
                return super.dispatchTouchEvent(motionEvent)
            }
        }
    }

    /**
     * Keys of the rows that were expanded, copied from the adapter; it is passed back each time
     * the rows are rebuilt so the same groups reopen.
     */
    var temporaryExpanded: List<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's filter must be set before this dialog is shown, otherwise this line
        // throws.
        val filter = viewModel.filter.value!!
        // onSelect saves the expansion before applying the filter, because applying can bring new
        // racks data, and that rebuilds the rows from temporaryExpanded.
        adapter = ShelfFilterAdapter(filter, temporaryExpanded, onSelect = {
            temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            viewModel.applyFilter(adapter?.filter)
        }).apply {
            concatAdapter = ConcatAdapter(this)
        }
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.complaintFilterRecycler?.layoutManager = manager
        binding.complaintFilterRecycler?.adapter = concatAdapter
        // Each non-null racks emission updates the count on the show button and rebuilds the rows
        // with the saved expansion; null emissions are ignored.
        viewModel.racks.observeSticky(viewLifecycleOwner) {
            it ?: return@observeSticky
            refreshCount()
            adapter?.setDataFilter(viewModel.filter.value!!, temporaryExpanded)
        }
        viewModel.progress.observeSticky(viewLifecycleOwner) {
            it ?: return@observeSticky
            UI.visible(binding.progressBar, it)
            // Expansion is saved when loading starts, so the rebuild after loading restores it.
            if (it) {
                temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            }
        }
        binding.goBackImage?.setOnClickListener {
            dismiss()
        }
        binding.clearFilters?.setOnClickListener {
            // Acts only on a non-empty filter: it clears everything except categories, then runs
            // the checked "any" category path to reset categories and reapply.
            if (viewModel.filter.value?.isEmpty() == false) {
                viewModel.clearFiltersWithoutCategory()
                onAnyCategoryClick(true)
            }
        }
        binding.deluxeFilterShow?.setOnClickListener {
            dismiss()
        }

        // Each opener first calls prepareForEdit on its part of the filter, passing the whole
        // filter. All four child dialogs use the same tag.
        adapter?.onShowManufacturer = {
            viewModel.filter.value?.let { value -> value.shelfManufacturer?.prepareForEdit(value) }
            ChoiceParameterShelfDialog.newInstance(it.title?.getStr() ?: "", true)?.apply {
                onDismissDialogClose = { fromClickShow ->
                    onDetailsDialogClosed(fromClickShow)
                }
            }?.show(childFragmentManager, "chemistryShelfFilterDialog2")
        }
        adapter?.onShowBrand = {
            viewModel.filter.value?.let { value -> value.shelfBrand?.prepareForEdit(value) }
            ChoiceParameterShelfDialog.newInstance(it.title?.getStr() ?: "", false)?.apply {
                onDismissDialogClose = { fromClickShow ->
                    onDetailsDialogClosed(fromClickShow)
                }
            }?.show(childFragmentManager, "chemistryShelfFilterDialog2")
        }
        adapter?.onShowCategory = {
            viewModel.filter.value?.let { value -> value.categories?.prepareForEdit(value) }
            ChoiceParameterCategoryDialog.newInstance(it.title?.getStr() ?: "")?.apply {
                onDismissDialogClose = { fromClickShow ->
                    onDetailsDialogClosed(fromClickShow)
                }
            }?.show(childFragmentManager, "chemistryShelfFilterDialog2")
        }
        adapter?.onShowRackShelf = {
            viewModel.filter.value?.let { value -> value.rackShelfFilter?.prepareForEdit(value) }
            ChoiceParameterRackShelfDialog.newInstance(it.title?.getStr() ?: "")?.apply {
                onDismissDialogClose = { fromClickShow ->
                    onDetailsDialogClosed(fromClickShow)
                }
            }?.show(childFragmentManager, "chemistryShelfFilterDialog2")
        }
    }

    /**
     * Rebuilds the rows from the edited filter, then asks the view model to refresh. fromClickShow
     * being true means the child closed through its show action, so this dialog closes as well.
     */
    private fun onDetailsDialogClosed(fromClickShow: Boolean) {
        adapter?.setDataFilter(viewModel.filter.value!!, temporaryExpanded)
        viewModel.refreshFilter()

        if (fromClickShow) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Collapses every rack shelf so none is left expanded when the filter is next shown.
        viewModel.filter.value?.rackShelfFilter?.closeAllItemsRackShelves()
        onDismissDialogClose?.invoke(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding must not be used.
        _binding = null
    }
    /**
     * Does nothing if there is no filter or no categories. If no category is checked, it resets
     * the category selection before reapplying the whole filter and updating the count.
     */
    private fun refresh() {
        val value = viewModel.filter.value ?: return
        val categories = value.categories ?: return
        value.categories = categories
        if (Conditions.nullOrEmpty(categories.flattenedCheckedList)) {
            categories.selectClear()
        }
        this.viewModel.applyFilter(this.viewModel.filter.value)
        refreshCount()
    }

    private fun refreshCount() {
        val value = this.viewModel.getProductsSize()
        binding.deluxeFilterShow?.text = str(R.string.show_count, value)
    }

    /**
     * When isChecked is true, it passes the categories to
     * CategoryDialogFilterHelper.onAnyItemChecked and refreshes. When false, it refreshes only if
     * nothing is selected; otherwise it changes nothing.
     */
    fun onAnyCategoryClick(isChecked: Boolean) {
        val categories = viewModel.filter.value?.categories ?: return
        if (isChecked) {
            CategoryDialogFilterHelper.onAnyItemChecked(categories)
            refresh()
        } else if (Conditions.nullOrEmpty(categories.selected)) {
            refresh()
        }
    }
}

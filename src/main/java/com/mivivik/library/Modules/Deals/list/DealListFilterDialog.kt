/*
 * Full-screen dialog for editing the deal list filter held by the parent fragment's
 * DealListViewModel. Each selection in the adapter sends the edited filter to the view model
 * through applyFilter. When progress turns true, the dialog saves which sections are expanded.
 * When a new deal list arrives, it rebinds the adapter to the current filter with those sections
 * reopened, updates the count on the show button, and drops the saved set.
 */
package com.mivivik.library.Modules.Deals.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Pages.Deluxe.details.filter.FreshFilterListDialog
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogFreshListFilterBinding
import com.mivivik.library.observeSticky
import com.mivivik.library.setVisible
import com.mivivik.library.str

class DealListFilterDialog : AppLibFullScreenDialogFragment() {

    companion object {
        fun show() {
            DealListFilterDialog().show()
        }
    }

    var bindings: DialogFreshListFilterBinding? = null

    /**
     * Scoped to the parent fragment, so this dialog and the screen behind it share one filter and
     * one deal list.
     */
    private val viewModel: DealListViewModel by viewModels({requireParentFragment()})
    private var adapter: DealListFilterAdapter? = null
    // Expanded sections remembered while the list reloads, restored once new data arrives
    var temporaryExpanded: MutableList<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogFreshListFilterBinding.inflate(inflater, container, false).also { bindings = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindings?.goBackImage?.setOnClickListener { dismiss() }
        bindings?.deluxeFilterRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The filter value must already be set when the view is created, or the !! throws.
        adapter = DealListFilterAdapter(viewModel.filter.value!!, temporaryExpanded) {
            viewModel.applyFilter(adapter?.filter)
        }
        bindings?.deluxeFilterRecycler?.adapter = adapter

        viewModel.dealList.observeSticky(viewLifecycleOwner) {
            if(it == null) return@observeSticky
            // Labels the show button with the number of deals the current filter yields.
            bindings?.deluxeFilterShow?.text = str(R.string.show_count, viewModel.dealList.value?.size ?: 0)

            // Rebuilds the rows from the latest filter, reopening the sections saved when loading
            // began.
            adapter?.setDataFilter(viewModel.filter.value!!, temporaryExpanded)

            temporaryExpanded?.clear()
            // Dropping the saved set keeps a later list update without a new loading cycle from
            // reopening stale sections.
            temporaryExpanded = null

            adapter?.notifyDataSetChanged()
        }

        viewModel.progress.observeSticky(viewLifecycleOwner){
            if(it == null) return@observeSticky
            bindings?.progressBar?.setVisible(it)
            if(it) {
                // Saves the open sections as loading starts, so the rebind after the data arrives
                // can reopen them.
                temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            }
        }
        bindings?.clearFilters?.setOnClickListener {
            viewModel.clearStatusAndDateFilters()
            // Points the adapter at the reset filter so its rows show the cleared values.
            viewModel.filter.value?.let { adapter?.filter = it }
        }
        bindings?.deluxeFilterShow?.setOnClickListener {
            // Only closes the dialog, because every selection has already reached the view model
            // through applyFilter.
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
    }
}

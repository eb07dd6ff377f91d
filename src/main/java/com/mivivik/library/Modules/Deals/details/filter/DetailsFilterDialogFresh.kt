/*
 * A full-screen dialog for editing the deal-details filter held in the parent fragment's view
 * model. Each change made in the list adapter is sent to the view model at once through
 * applyFilter. When dealPosition emits, the adapter is rebuilt from the current filter. Expanded
 * groups are snapshotted when progress turns on or a change is made, so the rebuild can restore
 * them.
 */
package com.mivivik.library.Modules.Deals.details.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Modules.Deals.detailsFresh.DealsDetailsFreshViewModel
import com.mivivik.library.Pages.Deluxe.details.filter.DeluxeFilterDialog
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogComplaintHistoryFilterBinding
import com.mivivik.library.observeSticky
import com.mivivik.library.setVisible
import com.mivivik.library.str

class DetailsFilterDialogFresh : AppLibFullScreenDialogFragment() {

    companion object {
        /**
         * Each call builds a new dialog instance and passes no arguments.
         */
        fun show() {
            DetailsFilterDialogFresh().show()
        }
    }

    /**
     * Scoped to the parent fragment, so the dialog and its parent share one filter state;
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    private val viewModel: DealsDetailsFreshViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var adapter: DealsDetailsFilterAdapter? = null

    // Expanded groups remembered while the filtered data is being reloaded
    var temporaryExpanded: MutableList<String>? = null

    var bindings: DialogComplaintHistoryFilterBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
            = DialogComplaintHistoryFilterBinding.inflate(inflater, parent, false).also { bindings = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every bindings?. call in a pending observer or listener does nothing.
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the view model has no filter when the view is created.
        val filter = viewModel.filter.value!!
        adapter = DealsDetailsFilterAdapter(filter, temporaryExpanded, {
            // Snapshot the expanded groups before applying, so the rebuild triggered by the new
            // results can reopen them.
            temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            viewModel.applyFilter(adapter?.filter)
        })
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bindings?.complaintFilterRecycler?.layoutManager = layoutManager
        bindings?.complaintFilterRecycler?.adapter = adapter

        viewModel.dealPosition.observeSticky(viewLifecycleOwner) {
            it ?: return@observeSticky
            // A null list counts as 0 deals.
            val count = viewModel.dealPosition.value?.size ?: 0
            bindings?.deluxeFilterShow?.text = str(R.string.show_count, count)
            adapter?.setDataFilter(viewModel.filter.value!!, temporaryExpanded)
            // The snapshot is used once; later rebuilds get null unless a new snapshot is taken.
            temporaryExpanded?.clear()
            temporaryExpanded = null
            adapter?.notifyDataSetChanged()
        }

        viewModel.progress.observeSticky(viewLifecycleOwner) {
            it ?: return@observeSticky
            bindings?.progressBar?.setVisible(it)
            if (it) {
                // Loading is starting, so remember which groups are open before the data is
                // replaced.
                temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            }
        }

        bindings?.goBackImage?.setOnClickListener { dismiss() }

        bindings?.clearFilters?.setOnClickListener {
            viewModel.clearFilters()
        }

        // Only closes the dialog, because each filter change has already been applied.
        bindings?.deluxeFilterShow?.setOnClickListener {
            dismiss()
        }
    }
}

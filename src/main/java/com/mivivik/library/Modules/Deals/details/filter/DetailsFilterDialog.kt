/*
 * Shows a full-screen filter list bound to the deals view model that it shares with its parent
 * fragment. Each change in the adapter applies the filter at once, and that starts a reload. While
 * progress is on, the open groups are saved in temporaryExpanded. When new deal positions arrive,
 * the adapter is rebuilt from the current filter with those groups, and the saved list is then
 * dropped.
 */
package com.mivivik.library.Modules.Deals.details.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Modules.Deals.details.DealDetailsFilter2
import com.mivivik.library.Modules.Deals.details.DealsDetailsViewModel
import com.mivivik.library.Pages.Deluxe.details.filter.DeluxeFilterDialog
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogComplaintHistoryFilterBinding
import com.mivivik.library.observeSticky
import com.mivivik.library.setVisible
import com.mivivik.library.str

class DetailsFilterDialog : AppLibFullScreenDialogFragment() {
    private var adapter: DealsDetailsFilterAdapter? = null
    /**
     * Scoped to the parent fragment so that the dialog and the parent share one instance, which
     * means the dialog must be shown as a child fragment.
     */
    private val viewModel: DealsDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() })
    var bindings: DialogComplaintHistoryFilterBinding? = null
    var temporaryExpanded: MutableList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = DialogComplaintHistoryFilterBinding.inflate(inflater, container, false)
        return bindings!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone turns later binding calls into no-ops.
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the parent has already set a filter; a null filter throws here.
        val filter = viewModel.filter.value!!

        adapter = DealsDetailsFilterAdapter(filter, temporaryExpanded) {
            // Saving the open groups before applying keeps them open after the reload the filter
            // triggers.
            this.temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            viewModel.applyFilter(adapter?.filter)
        }
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        bindings?.complaintFilterRecycler?.layoutManager = layoutManager
        bindings?.complaintFilterRecycler?.adapter = adapter
        viewModel.dealPosition.observeSticky(viewLifecycleOwner) {
            it ?: return@observeSticky
            // A null list counts as zero in the label.
            val size = viewModel.dealPosition.value?.size ?: 0
            bindings?.deluxeFilterShow?.text = str(R.string.show_count, size)
            adapter?.setDataFilter(viewModel.filter.value!!, temporaryExpanded)
            // Clearing here means a later update with no progress phase first passes null instead
            // of stale groups.
            temporaryExpanded?.clear()
            temporaryExpanded = null
            adapter?.notifyDataSetChanged()
        }
        viewModel.progress.observeSticky(viewLifecycleOwner) {
            it ?: return@observeSticky
            bindings?.progressBar?.setVisible(it)
            // keep the expanded groups so they can be restored after reloading
            if (it) {
                temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            }
        }
        bindings?.goBackImage?.setOnClickListener { dismiss() }
        bindings?.clearFilters?.setOnClickListener { viewModel.clearFilters() }
        // The filter is applied on each change, so this button only closes the dialog.
        bindings?.deluxeFilterShow?.setOnClickListener { dismiss() }
    }

    companion object {
        fun show() {
            DetailsFilterDialog().show()
        }
    }
}

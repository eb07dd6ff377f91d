/*
 * Full-screen dialog for editing the complaint list filters, sharing ComplaintListViewModel with
 * the parent fragment. The adapter starts from the view model's current filter, and each selection
 * feeds the adapter's filter back through applyFilter. While progress is true, the adapter's
 * expanded keys are saved. When the next items arrive, the adapter is reset with the fresh filter
 * and those keys, and then the saved keys are dropped.
 */
package com.mivivik.library.Pages.ComplaintPage.list.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListViewModel
import com.mivivik.library.Pages.Deluxe.details.filter.DeluxeFilterDialog
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogComplaintHistoryFilterBinding
import com.mivivik.library.observeSticky
import com.mivivik.library.setVisible
import com.mivivik.library.str

class ComplaintsHistoryFilterDialog: AppLibFullScreenDialogFragment() {
    companion object {
        fun show() {
            ComplaintsHistoryFilterDialog().show()
        }
    }

    /**
     * Scoped to the parent fragment so the filter and items match the list screen;
     * requireParentFragment throws if there is no parent.
     */
    private val viewModel: ComplaintListViewModel by viewModels(::requireParentFragment)
    var bindings: DialogComplaintHistoryFilterBinding? = null
    private var adapter: ComplaintFilterAdapter? = null
    /**
     * Expanded keys saved while loading; null means nothing is waiting to be restored.
     */
    var temporaryExpanded: MutableList<String>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
            DialogComplaintHistoryFilterBinding.inflate(inflater, container, false)
                .also { bindings = it }
                .root

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the filter LiveData holds no value yet.
        adapter = ComplaintFilterAdapter(viewModel.filter.value!!, temporaryExpanded) {
            viewModel.applyFilter(adapter?.filter)
        }
        bindings?.complaintFilterRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bindings?.complaintFilterRecycler?.adapter = adapter

        // Null item lists are skipped; the item count goes on the show button.
        viewModel.items.observeSticky(viewLifecycleOwner) { it ?: return@observeSticky
            val count = viewModel.items.value?.size ?: 0
            bindings?.deluxeFilterShow?.text = str(R.string.show_count, count)
            adapter?.setDataFilter(viewModel.filter.value!!, temporaryExpanded)
            // Dropped after one use, so only the refresh right after the load restores the saved
            // expansion.
            temporaryExpanded?.clear()
            temporaryExpanded = null
            adapter?.notifyDataSetChanged()
        }

        viewModel.progress.observeSticky(viewLifecycleOwner) {
            it ?: return@observeSticky
            bindings?.progressBar?.setVisible(it)
            // Captured when loading starts, because the refresh after it resets the rows.
            if (it) {
                temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            }
        }

        bindings?.goBackImage?.setOnClickListener { dismiss() }
        bindings?.clearFilters?.setOnClickListener { viewModel.clearFilters() }
        // Just dismisses, since each selection already applied the filter.
        bindings?.deluxeFilterShow?.setOnClickListener { dismiss() }
    }
}

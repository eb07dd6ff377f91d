/*
 * Shows a full-screen dialog that lists every FreshSort value in a vertical recycler and lets the
 * user pick one. It shares FreshListViewModel with its parent fragment, so the current sort option
 * is marked when the list opens. A pick is sent back to that view model and then the dialog
 * closes. The view binding is held only between onCreateView and onDestroyView.
 */
package com.mivivik.library.Pages.Deluxe.details.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Modules.Fresh.list.FreshListViewModel
import com.mivivik.library.Modules.Fresh.list.filter.sort.FreshSort
import com.mivivik.library.Modules.Fresh.list.filter.sort.FreshSortListAdapter
import com.mivivik.library.databinding.PageFreshSortBinding

class FreshListSortDialog : AppLibFullScreenDialogFragment() {

    /**
     * The view model is scoped to the parent fragment, so it is the same instance the parent list
     * uses. requireParentFragment throws if this dialog is not shown as a child fragment.
     */
    private val viewModel by viewModels<FreshListViewModel>({ requireParentFragment() })
    var bindings: PageFreshSortBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = PageFreshSortBinding.inflate(inflater, container, false)
        bindings = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, every later access uses ?. and becomes a no-op.
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The layout manager is set before the adapter is attached further down.
        bindings?.sortRecycler?.also { it.layoutManager = layoutManager }
        // A null filter passes a null sortOption.
        val filter = viewModel.filter.value
        val adapter = FreshSortListAdapter(FreshSort.values().toList(),
            filter?.sortOption
        ) { sortBy ->
            viewModel.onSortUpdate(sortBy)
            // The dialog closes only after the new sort has been handed to the shared view model.
            dismiss()
        }
        bindings?.sortRecycler?.setAdapter(adapter)
        bindings?.simpleNavBar?.setBackAction { dismiss() }
    }
}

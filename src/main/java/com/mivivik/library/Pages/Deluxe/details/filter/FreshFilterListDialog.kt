/*
 * A full-screen dialog edits the filter of a FreshListViewModel it shares with its parent
 * fragment. Each selection in FreshFilterListAdapter pushes the adapter's filter back through
 * applyFilter. Two sticky observers keep the list in step with loading. When progress turns true,
 * the expanded groups are snapshotted into temporaryExpanded. When new items arrive, the adapter
 * is rebuilt from the current filter with that snapshot, and the snapshot is then discarded.
 */
package com.mivivik.library.Pages.Deluxe.details.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Modules.Fresh.list.FreshListViewModel
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogFreshListFilterBinding
import com.mivivik.library.observeSticky
import com.mivivik.library.setVisible
import com.mivivik.library.str
import com.inverce.mod.core.Log

class FreshFilterListDialog : AppLibFullScreenDialogFragment() {

    companion object {
        fun show() {
            FreshFilterListDialog().show()
        }
    }

    /**
     * Scoped to the parent fragment so the dialog and the list behind it read the same filter and
     * items; requireParentFragment throws if the dialog has no parent fragment.
     */
    private val viewModel: FreshListViewModel by viewModels(ownerProducer = { requireParentFragment() })
    var bindings : DialogFreshListFilterBinding? = null

    private var adapter: FreshFilterListAdapter? = null

    // Expanded groups remembered while loading, restored once new items arrive
    var temporaryExpanded: MutableList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindings = DialogFreshListFilterBinding.inflate(inflater, container, false)
        return bindings?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone stops it being held; later bindings?. calls
        // then do nothing.
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindings?.goBackImage?.setOnClickListener { dismiss() }

        var layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bindings?.deluxeFilterRecycler?.layoutManager = layoutManager
        // Throws if the view model has no filter yet; the callback sends the adapter's current
        // filter back to the view model after each selection.
        adapter = FreshFilterListAdapter(viewModel.filter.value!!, temporaryExpanded, {
            viewModel.applyFilter(adapter?.filter)
        })
        bindings?.deluxeFilterRecycler?.adapter = adapter

        viewModel.items.observeSticky(viewLifecycleOwner) {
            Log.e("TTTT", "DIALOG ITEMS CHANGED OBSERVER")
            if (it == null) return@observeSticky
            // The label shows the item count, e.g. 12 items give show_count formatted with 12, and
            // a null list gives 0.
            val listCount = viewModel.items.value?.size ?: 0
            bindings?.deluxeFilterShow?.text = str(R.string.show_count, listCount)
            // The expansion snapshot taken at load start is applied once, then dropped so later
            // item updates do not reapply stale state.
            adapter?.setDataFilter(viewModel.filter.value!!, temporaryExpanded)
            temporaryExpanded?.clear()
            temporaryExpanded = null
            adapter?.notifyDataSetChanged()
        }

        viewModel.progress.observeSticky(viewLifecycleOwner) {
            Log.e("TTTT", "DIALOG progress CHANGED OBSERVER")
            if (it == null) return@observeSticky
            bindings?.progressBar?.setVisible(it)

            // Only the start of loading takes a snapshot; progress turning false leaves it for the
            // next items update.
            if(it) {
                temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            }
        }

        bindings?.clearFilters?.setOnClickListener {
            viewModel.clearStatusAndDateFilters()
            viewModel.filter.value?.let {
                // The cleared filter is a new value from the view model, so the adapter must be
                // pointed at it.
                adapter?.filter = it
            }
        }

        // Choices are already applied through onSelect, so this button only closes the dialog.
        bindings?.deluxeFilterShow?.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
    }
}

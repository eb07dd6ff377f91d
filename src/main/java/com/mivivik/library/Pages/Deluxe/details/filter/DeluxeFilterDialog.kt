/*
 * Full-screen dialog that lists the deluxe filter sections and shares its view model with the
 * parent fragment. The adapter is built from the filter's current value. Its callback pushes the
 * selection to the view model and then redraws the list on the UI thread. When the progress flag
 * turns true, the dialog saves which sections are open. The next filter update that has a
 * manufacturer restores them, drops the saved copy and refreshes the show-count button. The clear
 * button resets the filters, while the back and show buttons only dismiss.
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
import com.mivivik.library.Pages.Deluxe.details.DeluxeActionDescriptionViewModel
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.OnlineFilterType
import com.mivivik.library.databinding.DialogDeluxeFilterBinding
import com.mivivik.library.observeSticky
import com.mivivik.library.onUi
import com.mivivik.library.str
import com.inverce.mod.core.Log

class DeluxeFilterDialog : AppLibFullScreenDialogFragment() {
    companion object {
        fun show() {
            DeluxeFilterDialog().show()
        }
    }

    /**
     * The owner is the parent fragment, so requireParentFragment throws if this dialog is not
     * hosted as a child fragment.
     */
    private val viewModel: DeluxeActionDescriptionViewModel by viewModels({ requireParentFragment() })
    /**
     * Nullable because it is created in onViewCreated, so callbacks reach it through safe calls.
     */
    private var adapter: DeluxeFilterAdapter? = null
    // Expanded sections remembered while a reload is in progress
    var temporaryExpanded: MutableList<OnlineFilterType>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_deluxe_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogDeluxeFilterBinding.bind(view)

        binding.goBackImage.setOnClickListener { dismiss() }

        binding.deluxeFilterRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The non-null assertion throws if deluxeOnlineFilter holds no value when the view is
        // created.
        adapter = DeluxeFilterAdapter(viewModel.deluxeOnlineFilter.value!!) {
            applySelectionToOnlineFilter()
            onUi {
                adapter?.notifyDataSetChanged()
            }

        }
        binding.deluxeFilterRecycler.adapter = adapter


        viewModel.deluxeOnlineFilter.observeSticky(viewLifecycleOwner) {
            Log.e("TTTT","DIALOG FILTER CHANGED OBSERVER")
            // Null values are skipped, and so are filters whose manufacturer is null, which leaves
            // the list unchanged.
            it ?: return@observeSticky
            if (it.manufacturer != null) {
                adapter?.setDataDeluxe(it, temporaryExpanded)
                // The snapshot is used once, so later updates that arrive without a reload do not
                // reapply stale expanded sections.
                temporaryExpanded?.clear()
                temporaryExpanded = null
                // With no product count yet the text shows 0.
                binding.deluxeFilterShow.text = str(R.string.show_count, viewModel.productCount.value ?: 0)
            }
        }

        // Only a true value acts: it captures the open sections just before a reload replaces the
        // data.
        viewModel.progress.observeSticky(viewLifecycleOwner) {
            it ?: return@observeSticky
            if (it) {
                temporaryExpanded = adapter?.getExpanded()?.toMutableList()
            }
        }

        binding.clearFilters.setOnClickListener { viewModel.clearFilters() }
        binding.deluxeFilterShow.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
    }

    private fun applySelectionToOnlineFilter() {
        Log.e("TTTT","applySelectionToOnlineFilter")
        viewModel.applySelectionToOnlineFilter()
    }
}

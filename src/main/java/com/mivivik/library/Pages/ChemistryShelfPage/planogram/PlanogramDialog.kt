/*
 * Shows planograms from PlanogramViewModel in a full-width list dialog with a progress bar and a
 * no-data message. The view model starts its fetch on creation, and the dialog observes its
 * planograms and progress LiveData. Adapter rows toggle the same progress flag through a callback.
 * The binding lives only between onCreateView and onDestroyView.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.planogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.R
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.mivivik.library.databinding.DialogShelfPlanogramBinding
import com.mivivik.library.setVisible

class PlanogramDialog : AppLibDialogFragment() {
    /**
     * Lazy and scoped to this fragment; first touched in onViewCreated, which triggers the fetch
     * in the view model's init.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PlanogramViewModel::class.java) }
    /**
     * Non-null only between onCreateView and onDestroyView, hence the safe calls throughout.
     */
    private var binding: DialogShelfPlanogramBinding? = null
    private val adapter by lazy { PlanogramAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogShelfPlanogramBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Sized here, once the dialog's window exists: full screen width, with the height fitted
        // to the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setProgress = { viewModel.setProgress(it) }

        binding?.apply {
            closeImg.setOnClickListener { dismiss() }

            planogramsRecycler.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Qualified because inside this apply block a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@PlanogramDialog.adapter
                addOnScrollListener(HideSoftOnScroll(rootView))
            }
        }

        // Fires only once the fetch posts a list. One planogram picks the singular subtitle and
        // two or more the plural one; an empty list shows the no-data text instead.
        viewModel.planograms.observe(viewLifecycleOwner) { data ->
            if (data.isNotEmpty()) {
                adapter.planograms = data
                adapter.notifyDataSetChanged()
                binding?.planogramSubtitle?.setVisible(true)
                binding?.planogramSubtitle?.text = if(data.size==1) getStr(R.string.planogram_subtitle) else getStr(R.string.planogram_multi_subtitle)
                binding?.textViewNoData?.setVisible(false)
                binding?.planogramSubtitle?.setVisible(true)
            } else {
                binding?.textViewNoData?.setVisible(true)
                binding?.planogramSubtitle?.setVisible(false)
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) { show ->
            UI.visible(binding?.progressBar, show)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing on pause means the dialog is not shown again after the app goes to the
        // background.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun show() {
            PlanogramDialog().show()
        }
    }
}

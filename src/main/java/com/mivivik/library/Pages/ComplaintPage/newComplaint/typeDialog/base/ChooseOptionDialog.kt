/*
 * Shows a full-height dialog that lists choices of one ComplainSpinnerType subtype and writes the
 * chosen one back to the complaint view model. onViewCreated attaches the adapter and then hands
 * the title and the data loading to subclasses. Choose passes the selected item to postSelection,
 * and Cancel only dismisses.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Modules.Fresh.details.editDialog.DialogFragmentMarginTopHeightMatch
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplainSpinnerType
import com.mivivik.library.databinding.DialogComplaintChooseOptionBinding

abstract class ChooseOptionDialog<T:ComplainSpinnerType>: DialogFragmentMarginTopHeightMatch() {
    /**
     * Scoped to the parent fragment, so this dialog and that fragment share one
     * NewComplaintViewModel. The dialog must be shown with a parent fragment, or
     * requireParentFragment throws.
     */
    val viewModel: NewComplaintViewModel by viewModels({requireParentFragment()})
    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter.
     */
    val adapter by lazy {  RadioChooserAdapter<T>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.AppLibThemeNoBg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_complaint_choose_option, container, false)
        // Resizes the window when the keyboard opens; it is skipped if no dialog exists yet.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding=DialogComplaintChooseOptionBinding.bind(view)
        binding.chooseRecycler.run {
            layoutManager=LinearLayoutManager(context)
            // The qualified this is needed because, inside run, adapter means the RecyclerView's
            // own property.
            adapter=this@ChooseOptionDialog.adapter
        }
        setDialogTitle(binding.editDeclaration)
        observeDataAndSetToAdapter(viewModel,adapter)
        binding.cancel.setOnClickListener { dismiss() }
        binding.choose.setOnClickListener { onChooseClick() }
    }

    open fun onChooseClick() {
        // With no selection nothing is posted, but the dialog still closes.
        adapter.selected?.item?.let {
            postSelection(viewModel,it)
        }
        dismiss()
    }

    abstract fun observeDataAndSetToAdapter(viewModel: NewComplaintViewModel, adapter: RadioChooserAdapter<T>)

    abstract fun setDialogTitle(editDeclaration: TextView)

    abstract fun postSelection(viewModel: NewComplaintViewModel, it: T)


    override fun clearCurrentFocus(){
        activity?.currentFocus?.clearFocus()
    }
}

/*
 * Shows a dialog listing complaints and products from the parent fragment's NewComplaintViewModel.
 * Each complaintPopups emission with non-null complaints gives the adapter the selected invoice
 * and a flat list: the complaint list as one item, then each product. The understand button closes
 * the dialog.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Modules.Fresh.details.editDialog.DialogFragmentMarginTopHeightMatch
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogComplaintPopupBinding

class ComplaintPopupDialog : DialogFragmentMarginTopHeightMatch() {
    /**
     * Scoped to the parent fragment, so this dialog shares its view model instance;
     * requireParentFragment throws if there is no parent fragment.
     */
    private val viewModel: NewComplaintViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val adapter by lazy { ComplaintPopupAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppLibThemeNoBg)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_complaint_popup, container, false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogComplaintPopupBinding.bind(view)
        binding.popupRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ComplaintPopupDialog.adapter
        }

        viewModel.complaintPopups.observe(viewLifecycleOwner) { product ->
            if (product?.complaints == null) return@observe
            // Set before setData on each emission, so the adapter holds the invoice selected at
            // that moment.
            adapter.invoiceNumber = viewModel.selectedInvoice.value
            // For example, complaints [a, null, b] and products [p1, p2] give [[a, b], p1, p2];
            // null products leave only [[a, b]].
            adapter.setData(ArrayList<Any>().apply {
                add(product.complaints?.filterNotNull().orEmpty())
                product.products?.filterNotNull()?.let { addAll(it) } })
        }
        binding.understand.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Left empty, so calls to this method clear no focus.
     */
    override fun clearCurrentFocus() {
    }
}

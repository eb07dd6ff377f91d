/*
 * Lists complaint invoices as radio options, labelled by document id and grayed out when an
 * invoice reports itself as disabled. Confirming records both the invoice and its
 * central-assortment flag in the view model. This dialog also overrides onChooseClick, so it
 * closes whether or not any entry is selected.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog

import android.widget.TextView
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.ChooseOptionDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.KeyValueItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.RadioChooserAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplaintInvoice
import com.mivivik.library.getStr
import com.mivivik.library.str

class ChooseInvoiceDialog : ChooseOptionDialog<ComplaintInvoice>() {

    override fun setDialogTitle(editDeclaration: TextView) {
        editDeclaration?.text = getStr(R.string.complaint_choose_invoice_title)
    }

    override fun observeDataAndSetToAdapter(
        viewModel: NewComplaintViewModel,
        adapter: RadioChooserAdapter<ComplaintInvoice>
    ) {
        viewModel.complaintInvoices.observe(viewLifecycleOwner) {
            // A null emission becomes an empty list instead of failing. Each invoice is labelled
            // by dokNagId, and its enabled state is the inverse of the invoice's disabled flag.
            val dataList = it?.map { complaintInvoice ->
                val keyValueItem = KeyValueItem(
                    item = complaintInvoice,
                    nameToDisplay = complaintInvoice.dokNagId,
                    enabled = !complaintInvoice.disabled
                )
                // isDeliveryDocument may be null, and comparing it with true treats null as false.
                // Only an explicit true selects the document placeholder.
                val isDocumentDelivery = complaintInvoice.isDeliveryDocument == true
                // A null or empty id, for example "", falls back to the fixed clean-invoices
                // string and never reaches either placeholder resource.
                if (keyValueItem.nameToDisplay.isNullOrEmpty()) {
                    keyValueItem.nameToDisplay =
                        getStr(R.string.complaints_clean_invoices)
                } else {
                    keyValueItem.nameToDisplay =
                        if (isDocumentDelivery) {
                            str(
                                R.string.complaints_invoices_placeholder_document,
                                keyValueItem.nameToDisplay ?: ""
                            )
                        } else {
                            str(
                                R.string.complaints_invoices_placeholder,
                                keyValueItem.nameToDisplay ?: ""
                            )
                        }
                }
                keyValueItem
            } ?: emptyList()
            // Preselect only when exactly one entry wraps the current selection
            val selectedItem: KeyValueItem<ComplaintInvoice>? =
                dataList.singleOrNull { item ->
                    item.item == viewModel.selectedInvoice.value
                }
            adapter.setDataRadio(
                list = dataList,
                selected = selectedItem
            ) { selectedItem -> }
        }
    }

    /**
     * When a row is selected, its invoice is posted and then the dialog is dismissed. When no row
     * is selected, the dialog only dismisses, and the view model keeps whatever invoice it held
     * before.
     */
    override fun onChooseClick() {
        adapter.selected?.item?.let {
            postSelection(viewModel, it)
            dismiss()
        } ?: run {
            dismiss()
        }
    }

    override fun postSelection(
        viewModel: NewComplaintViewModel,
        it: ComplaintInvoice,
    ) {
        // The invoice and its central-assortment flag are posted together, so isCentralAssortment
        // always reflects the invoice chosen here.
        viewModel.selectedInvoice.postValue(it)
        viewModel.isCentralAssortment.postValue(it.isCentralAssortment())
    }
}

/*
 * Shows the complaint reasons from the view model as a radio list and stores the chosen reason in
 * selectedReason. Each label is the reason's display name with surrounding whitespace trimmed.
 * There is no fallback text, so a null name stays a null label.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog

import android.widget.TextView
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.ChooseOptionDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.KeyValueItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.RadioChooserAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplaintReason
import com.mivivik.library.getStr

class ChooseReasonDialog : ChooseOptionDialog<ComplaintReason>() {

    override fun setDialogTitle(editDeclaration: TextView) {
        editDeclaration?.text = getStr(R.string.complaint_choose_reason_title)
    }

    override fun observeDataAndSetToAdapter(
        viewModel: NewComplaintViewModel,
        adapter: RadioChooserAdapter<ComplaintReason>
    ) {
        viewModel.complaintReasons.observe(viewLifecycleOwner) {
            // Trimming changes only the label; the wrapped reason object is untouched. Because of
            // that, the comparison against selectedReason below still matches on the original
            // reason.
            val dataList = it
                .map { reason ->
                    KeyValueItem(reason, reason.nameToDisplay?.trim())
                }
            // Preselect only when exactly one entry wraps the current selection
            val selectedItem: KeyValueItem<ComplaintReason>? =
                dataList.singleOrNull { item ->
                    item.item == viewModel.selectedReason.value
                }
            adapter.setDataRadio(
                list = dataList,
                selected = selectedItem
            ) { selectedItem -> }
        }
    }

    override fun postSelection(
        viewModel: NewComplaintViewModel,
        it: ComplaintReason,
    ) {
        // The new reason reaches observers asynchronously, because postValue defers the dispatch
        // to the main thread.
        viewModel.selectedReason.postValue(it)
    }
}

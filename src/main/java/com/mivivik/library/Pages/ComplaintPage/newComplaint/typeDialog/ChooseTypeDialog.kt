/*
 * Lets the user pick the complaint kind from complaintTypes as a radio list, with each entry
 * labelled by the type's name. Choosing a type first resets the view model's dependent selections
 * and spinner data, then posts the new type. That way choices made under the previous kind are not
 * carried over.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog

import android.widget.TextView
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.ChooseOptionDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.KeyValueItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.RadioChooserAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplaintType
import com.mivivik.library.getStr

class ChooseTypeDialog : ChooseOptionDialog<ComplaintType>() {

    override fun setDialogTitle(editDeclaration: TextView) {
        editDeclaration?.text = getStr(R.string.complaint_choose_kind_title)
    }

    override fun observeDataAndSetToAdapter(
        viewModel: NewComplaintViewModel,
        adapter: RadioChooserAdapter<ComplaintType>,
    ) {
        viewModel.complaintTypes.observe(viewLifecycleOwner) {
            // The label is the type's name used as is, with no fallback text or placeholder
            // formatting, unlike the delivery and invoice lists.
            val dataList = it.map { complaintType ->
                KeyValueItem(item = complaintType, complaintType.name)
            }
            // Preselect only when exactly one entry wraps the current selection
            val selectedItem: KeyValueItem<ComplaintType>? =
                dataList.singleOrNull { item ->
                    item.item == viewModel.selectedComplaintType.value
                }
            adapter.setDataRadio(
                list = dataList,
                selected = selectedItem
            ) { selectedItem -> }
        }
    }

    override fun postSelection(
        viewModel: NewComplaintViewModel,
        it: ComplaintType,
    ) {
        // Both resets run synchronously before selectedComplaintType is posted. Since postValue
        // delivers later on the main thread, observers of the new type always see the cleared
        // state.
        viewModel.clearSelectionWithoutKind()
        viewModel.cleanSpinnerDataWithoutType()
        viewModel.selectedComplaintType.postValue(it)
    }
}

/*
 * Shows the complaint delivery options from the view model as a radio list inside the shared
 * option dialog and writes the chosen option back. The list is rebuilt every time
 * complaintDeliveries emits. The entry that equals selectedDelivery is preselected. postSelection
 * hands the user's pick to the view model.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog

import android.widget.TextView
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.ChooseOptionDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.KeyValueItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.RadioChooserAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplaintDelivery
import com.mivivik.library.getStr
import com.mivivik.library.str

class ChooseDeliveryDialog : ChooseOptionDialog<ComplaintDelivery>() {

    override fun setDialogTitle(editDeclaration: TextView) {
        editDeclaration?.text = getStr(R.string.complaint_choose_delivery_title)
    }

    override fun observeDataAndSetToAdapter(
        viewModel: NewComplaintViewModel,
        adapter: RadioChooserAdapter<ComplaintDelivery>
    ) {
        viewModel.complaintDeliveries.observe(viewLifecycleOwner) {
            // Each delivery is wrapped with its own name, and that wrapper's label is then
            // overwritten in place. A null or empty name becomes the fixed clean-delivery string;
            // any other name is passed as the argument of the delivery placeholder resource.
            val dataList = it
                .map { delivery -> KeyValueItem(delivery, delivery.nameToDisplay) }
                .map { keyValueItem ->

                    if (keyValueItem.nameToDisplay.isNullOrEmpty()) {
                        keyValueItem.nameToDisplay =
                            getStr(R.string.complaints_clean_delivery)
                    } else {
                        keyValueItem.nameToDisplay = str(
                            R.string.complaints_delivery_placeholder,
                            keyValueItem.nameToDisplay ?: ""
                        )
                    }
                    keyValueItem
                }
            // Preselect only when exactly one entry wraps the current selection
            val selectedItem: KeyValueItem<ComplaintDelivery>? =
                dataList.singleOrNull { item ->
                    item.item == viewModel.selectedDelivery.value
                }
            // The trailing callback is empty, so a radio tap triggers no extra work in this class.
            adapter.setDataRadio(
                list = dataList,
                selected = selectedItem
            ) { selectedItem -> }
        }
    }

    override fun postSelection(
        viewModel: NewComplaintViewModel,
        it: ComplaintDelivery,
    ) {
        // postValue defers the update to the main thread, so observers see the new delivery after
        // this call returns, not during it.
        viewModel.selectedDelivery.postValue(it)
    }
}

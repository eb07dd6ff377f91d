/*
 * Exposes NewComplaintAdapter.bindPhoneNumberItem as a function value that binds phone-number rows
 * from holder, item and position.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.PhoneNumberItem
import com.mivivik.library.databinding.PageComplaintNewEditTextBinding

internal class BindPhoneNumberItem(
    private val adapter: NewComplaintAdapter
) : (BVH<PageComplaintNewEditTextBinding>, PhoneNumberItem, Int) -> Unit {

    override fun invoke(holder: BVH<PageComplaintNewEditTextBinding>, info: PhoneNumberItem, position: Int) {
        // The holder uses the same edit-text binding as package-amount rows, and only the item
        // type and adapter method differ.
        adapter.bindPhoneNumberItem(holder, info, position)
    }
}

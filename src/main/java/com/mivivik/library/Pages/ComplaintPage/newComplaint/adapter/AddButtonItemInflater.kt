/*
 * Exposes the generated view binding's inflate for the add-button row as a function value over
 * inflater, parent and attach flag.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintAddButtonItemBinding

object AddButtonItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintAddButtonItemBinding {
    /**
     * The parent may be null, and it is forwarded as is along with attachToParent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageComplaintAddButtonItemBinding {
        return PageComplaintAddButtonItemBinding.inflate(inflater, parent, attachToParent)
    }
}

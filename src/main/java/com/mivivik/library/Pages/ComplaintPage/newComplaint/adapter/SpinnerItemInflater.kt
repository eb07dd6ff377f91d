/*
 * Exposes the generated view binding's inflate for the spinner row as a function value over
 * inflater, nullable parent and attach flag.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintNewSpinnerItemBinding

private object SpinnerItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintNewSpinnerItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageComplaintNewSpinnerItemBinding {
        // The spinner row's binding is created here and then passed, with its view, to
        // SpinnerItemEditableVHFactory.
        return PageComplaintNewSpinnerItemBinding.inflate(inflater, parent, attachToParent)
    }
}

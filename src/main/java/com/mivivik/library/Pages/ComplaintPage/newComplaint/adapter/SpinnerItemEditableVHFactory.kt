/*
 * Builds a SpinnerItemEditableVH from an inflated root view and its spinner-item binding, as a
 * function value over those two arguments.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.View
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.SpinnerItemEditableVH
import com.mivivik.library.databinding.PageComplaintNewSpinnerItemBinding

private object SpinnerItemEditableVHFactory : (View, PageComplaintNewSpinnerItemBinding) -> SpinnerItemEditableVH {
    /**
     * Nothing checks that the view and the binding belong together; both go straight to the
     * SpinnerItemEditableVH constructor.
     */
    override fun invoke(view: View, binding: PageComplaintNewSpinnerItemBinding): SpinnerItemEditableVH {
        return SpinnerItemEditableVH(view, binding)
    }
}

/*
 * Builds a ComplaintPositionVH from a root view and its position-item binding by delegating
 * straight to that holder's two-argument constructor.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.View
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.ComplaintPositionVH
import com.mivivik.library.databinding.PageComplaintPositionItemBinding

private object ComplaintPositionCreator:
        (View, PageComplaintPositionItemBinding) -> ComplaintPositionVH
        by ::ComplaintPositionVH

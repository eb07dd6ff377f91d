/*
 * Turns a NewComplaintAdapter's bindSpinnerItem into a function object. Each spinner row is bound
 * by passing holder, item and position to that specific adapter instance.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.SpinnerItem
import com.mivivik.library.databinding.PageComplaintNewSpinnerItemBinding

class SpinnerItemBinder(private val adapter: NewComplaintAdapter) :
    (BVH<PageComplaintNewSpinnerItemBinding>, SpinnerItem, Int) -> Unit by { holder, item, position ->
        adapter.bindSpinnerItem(holder, item, position)
    }

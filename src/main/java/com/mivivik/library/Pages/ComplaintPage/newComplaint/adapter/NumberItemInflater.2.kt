package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

/**
 * Inflates the number item layout, which BeerItemBinder expects as its holder's binding type.
 */
object NumberItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintNumberItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageComplaintNumberItemBinding {
        return PageComplaintNumberItemBinding.inflate(inflater, parent, attachToParent)
    }
}

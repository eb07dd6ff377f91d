/*
 * Exposes the generated view binding's inflate for the description row as a function value over
 * inflater, nullable parent and attach flag.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintDescriptionItemBinding

object DescriptionItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintDescriptionItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageComplaintDescriptionItemBinding {
        // When attachToParent is true, the inflated row is added to parent.
        return PageComplaintDescriptionItemBinding.inflate(inflater, parent, attachToParent)
    }
}

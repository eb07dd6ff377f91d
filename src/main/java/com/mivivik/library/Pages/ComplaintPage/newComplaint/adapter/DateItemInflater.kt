/*
 * Exposes the generated view binding's inflate for the date row as a function value, and a null
 * parent is accepted and forwarded as is.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintDateItemBinding

object DateItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintDateItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageComplaintDateItemBinding {
        return PageComplaintDateItemBinding.inflate(inflater, parent, attachToParent)
    }
}

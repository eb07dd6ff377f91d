/*
 * Exposes the generated view binding's inflate for the add-file button row as a function value
 * over inflater, an optional parent and the attach flag.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintAddFileButtonItemBinding

object AddFileButtonItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintAddFileButtonItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageComplaintAddFileButtonItemBinding {
        return PageComplaintAddFileButtonItemBinding.inflate(inflater, parent, attachToParent)

    }
}

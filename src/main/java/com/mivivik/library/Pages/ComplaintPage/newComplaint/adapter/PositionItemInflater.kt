/*
 * Exposes the generated view binding's inflate for the position row as a function value, with a
 * non-null parent type, unlike the other inflaters here, so callers must supply a ViewGroup.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintPositionItemBinding

private object PositionItemInflater : ((LayoutInflater, ViewGroup, Boolean) -> PageComplaintPositionItemBinding) {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): PageComplaintPositionItemBinding {
        return PageComplaintPositionItemBinding.inflate(inflater, parent, attachToParent)
    }
}

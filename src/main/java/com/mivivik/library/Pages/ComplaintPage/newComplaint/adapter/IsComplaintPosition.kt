/*
 * True only when the item is a ComplaintPosition or a subtype of it.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Rest.model.complaint.ComplaintPosition

private object IsComplaintPosition: (Any) -> Boolean {
    override fun invoke(it: Any) = it is ComplaintPosition
}

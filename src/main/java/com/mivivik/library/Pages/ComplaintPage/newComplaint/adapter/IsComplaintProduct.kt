/*
 * Type test matching ComplaintProduct instances and subtypes; any other object yields false.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Rest.model.complaint.ComplaintProduct

private object IsComplaintProduct: (Any) -> Boolean {
    override fun invoke(it: Any) = it is ComplaintProduct
}

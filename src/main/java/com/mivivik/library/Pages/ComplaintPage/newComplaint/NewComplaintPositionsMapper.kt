/*
 * Turns complaint positions into a new list without null entries, keeping their original order.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintPosition

object NewComplaintPositionsMapper: (List<ComplaintPosition?>) -> List<ComplaintPosition> {
    override fun invoke(it: List<ComplaintPosition?>) = it.filterNotNull() ?: listOf()
}

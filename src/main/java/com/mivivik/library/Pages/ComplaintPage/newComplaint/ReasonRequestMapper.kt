/*
 * Turns complaint reasons into a new list without null entries, keeping their order.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintReason

object ReasonRequestMapper: (List<ComplaintReason?>) -> List<ComplaintReason> {
    override fun invoke(it: List<ComplaintReason?>) = it.filterNotNull() ?: listOf()
}

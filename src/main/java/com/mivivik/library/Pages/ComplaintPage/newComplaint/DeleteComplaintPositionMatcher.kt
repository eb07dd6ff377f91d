/*
 * Predicate that matches every position whose complaintId equals the given position's complaintId,
 * so all positions of that complaint match.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintPosition

class DeleteComplaintPositionMatcher(
    private val complaintPosition: ComplaintPosition
) : (ComplaintPosition) -> Boolean {
    override fun invoke(it: ComplaintPosition): Boolean = it.complaintId == complaintPosition.complaintId
}

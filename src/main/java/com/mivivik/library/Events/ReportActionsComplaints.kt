/*
 * Reports sending complaints, given a possibly null list of complaint positions.
 */
package com.mivivik.library.Events

import com.mivivik.library.Rest.model.complaint.ComplaintPosition

interface ReportActionsComplaints {
    fun reportComplaintsSendClick(complaintList: List<ComplaintPosition>?)
}

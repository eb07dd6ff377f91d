/*
 * Holds a replaceable list of complaint types and a callback that receives one type.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

import com.mivivik.library.Rest.model.complaint.ComplaintType

/**
 * The list defaults to empty but is nullable, so readers must handle both null and empty.
 */
class ComplaintTypeItem(
    val onComplaintTypeClick: (ComplaintType) -> Unit = {},
    var complaintTypes: List<ComplaintType>? = emptyList(),
)

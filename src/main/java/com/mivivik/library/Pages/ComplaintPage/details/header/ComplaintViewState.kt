/*
 * Holds the header and history records that the header view reads on refresh. A non-null history
 * is shown instead of the header.
 */
package com.mivivik.library.Pages.ComplaintPage.details.header

import com.mivivik.library.Rest.model.complaint.ComplaintDetailsHeader
import com.mivivik.library.Rest.model.complaint.ComplaintHistory

data class ComplaintViewState(
    var data: ComplaintDetailsHeader? = null,
    var dataHistory: ComplaintHistory? = null,
)

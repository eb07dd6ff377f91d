/*
 * Supplies a product click callback that ignores the ComplaintProduct it receives.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Rest.model.complaint.ComplaintProduct

object ProductClickNoOp : (ComplaintProduct) -> Unit by { _ -> }

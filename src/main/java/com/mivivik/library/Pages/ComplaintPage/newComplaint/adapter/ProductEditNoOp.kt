/*
 * Supplies an edit callback that ignores the ComplaintPosition it receives.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Rest.model.complaint.ComplaintPosition

object ProductEditNoOp : (ComplaintPosition) -> Unit by { _ -> }

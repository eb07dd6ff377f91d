/*
 * Identity mapper that returns the received attachments object itself, unchanged.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.FreshAttachments

object GetAttachmentsMapper: (FreshAttachments) -> FreshAttachments  {
    
    override fun invoke(it: FreshAttachments) = it
}

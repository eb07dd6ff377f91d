/*
 * Identity mapper that returns the photo attachments object it receives, unchanged.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.FreshAttachments

object PhotoAttachmentsMapper: (FreshAttachments) -> FreshAttachments {
    override fun invoke(it: FreshAttachments) = it
}

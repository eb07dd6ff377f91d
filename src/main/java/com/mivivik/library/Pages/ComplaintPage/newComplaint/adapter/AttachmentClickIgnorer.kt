/*
 * Supplies a shared attachment callback that accepts any attachment and flag and does nothing.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Rest.model.complaint.Attachment

object AttachmentClickIgnorer : (Attachment, Boolean) -> Unit by { _, _ -> }

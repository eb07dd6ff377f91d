/*
 * Error callback for attachment deletion that discards every throwable, null included.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

object DeleteAttachmentErrorHandler: (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // errors are ignored
    }
}

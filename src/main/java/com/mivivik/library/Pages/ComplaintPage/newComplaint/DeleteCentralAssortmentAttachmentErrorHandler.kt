/*
 * Error callback for central assortment attachment deletion; it silently discards every throwable.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

object DeleteCentralAssortmentAttachmentErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // errors are ignored
    }
}

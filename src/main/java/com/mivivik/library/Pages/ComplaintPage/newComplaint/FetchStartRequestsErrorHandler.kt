/*
 * Error callback for the start requests that discards every throwable.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

object FetchStartRequestsErrorHandler: (Throwable?) -> Unit  {

    override fun invoke(throwable: Throwable?) {
        // errors are ignored
    }
}

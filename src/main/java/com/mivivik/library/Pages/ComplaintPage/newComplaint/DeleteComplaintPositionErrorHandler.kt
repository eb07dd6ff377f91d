/*
 * Error callback that reports failure by passing false to the optional finished callback, if one
 * was given.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

class DeleteComplaintPositionErrorHandler(
    private val finished: ((Boolean) -> Unit)?
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        finished?.invoke(false)
    }
}

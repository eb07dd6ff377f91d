/*
 * Logs the error message under the COMPLAINT VALUE tag, or an empty message when the throwable or
 * its message is null.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.inverce.mod.core.Log

object RefreshComplaintValueErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        Log.e("COMPLAINT VALUE", throwable?.message ?: "")
    }
}

/*
 * Result callback for position deletion that ignores the Boolean it receives.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

object DeleteComplaintPositionCallback: (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        //nothing to do...
    }
}

/*
 * Retry action for the order failure dialog: it records the retry with the reporter, then asks the
 * page to validate and submit the order again, passing false.
 */
package com.mivivik.library.Pages.BasketPage.summary

import android.view.View
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Utility.Tools

private class OnFailureRetryAction(private val page: OrderSummaryPage) : IAction() {
    override fun performAction(view: View, actionWrapper: ActionWrapper) {
        Tools.getReporter().reportOrderFromFailureDialog()
        page.validateAndExecuteOrder(false)
    }
}

/*
 * Dismiss action for the order failure dialog: it clears the cart's order-in-progress flag and
 * then navigates back one page.
 */
package com.mivivik.library.Pages.BasketPage.summary

import android.view.View
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Pages.BasketPage.repository.CartManager

private class OnFailureDismissAction : IAction() {
    override fun performAction(view: View, actionWrapper: ActionWrapper) {
        // The reset runs before navigation, so it still applies if the back navigation throws.
        CartManager.setOrderInProgress(false)
        NavigationRequest.goBack().go()
    }
}

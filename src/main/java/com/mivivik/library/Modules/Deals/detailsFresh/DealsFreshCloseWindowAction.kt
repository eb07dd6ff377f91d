/*
 * Navigates back by building a go-back navigation request and dispatching it with go().
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.Core.page.NavigationRequest

private object DealsFreshCloseWindowAction : () -> Unit {

    override fun invoke() {
        NavigationRequest.goBack()
            .go()
    }
}

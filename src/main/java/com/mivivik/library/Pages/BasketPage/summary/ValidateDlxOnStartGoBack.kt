/*
 * Callback that leaves the page by issuing a back navigation request when invoked.
 */
package com.mivivik.library.Pages.BasketPage.summary

import com.mivivik.library.Core.page.NavigationRequest

private object ValidateDlxOnStartGoBack : () -> Unit {
     override fun invoke() {
        NavigationRequest.goBack().go()

    }
}

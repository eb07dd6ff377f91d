/*
 * Callable that accepts a cart response and ignores it, doing no work.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BaseCartResponse

object AddMultipleObsNoOp : (BaseCartResponse) -> Unit {
    override fun invoke(response: BaseCartResponse) {
    }
}

/*
 * Error callback that discards any Throwable it receives.
 */
package com.mivivik.library.Pages.BasketPage

internal object DeleteCheckedProductsIgnoredError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }
}

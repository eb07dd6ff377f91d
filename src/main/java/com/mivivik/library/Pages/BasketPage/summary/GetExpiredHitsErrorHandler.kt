/*
 * Error callback for any Throwable; its body discards the error and neither logs nor rethrows it.
 */
package com.mivivik.library.Pages.BasketPage.summary

internal object GetExpiredHitsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}

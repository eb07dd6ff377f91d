/*
 * Error callback that accepts a nullable Throwable and discards it.
 */
package com.mivivik.library.Pages.BasketPage

internal object ExpiredHitsIgnoredError : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {

    }
}

/*
 * Callback for the offline fallback delete; invoking it does nothing.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object CleanCartDeleteFailedCallback : Function0<Unit> {
    override fun invoke() {}
}

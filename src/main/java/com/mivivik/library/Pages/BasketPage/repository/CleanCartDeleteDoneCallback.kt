/*
 * Done callback for saved-order deletes; invoking it does nothing.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object CleanCartDeleteDoneCallback : Function0<Unit> {
    override fun invoke() {}
}

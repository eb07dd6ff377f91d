/*
 * Maps any delete result to true, so subscribers never see false.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object CleanCartResultMapper : Function1<Boolean, Boolean> {
    override fun invoke(result: Boolean): Boolean = true
}

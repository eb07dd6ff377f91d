/*
 * Completion callback that writes an ORDER log entry and then hides the basket page's progress
 * bar.
 */
package com.mivivik.library.Pages.BasketPage

import com.inverce.mod.core.Log

class DeleteCheckedProductsFinished(
    private val basketPage: BasketPage<*>,
) : () -> Unit {
    override fun invoke() = Unit.run {
        Log.e("ORDER", "FINISHED")
        basketPage.showProgressBar(false)
    }

}

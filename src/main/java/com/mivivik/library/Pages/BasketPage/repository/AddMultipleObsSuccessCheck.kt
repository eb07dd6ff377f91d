/*
 * Checks a cart response: returns true when success is exactly true, and throws IOException when
 * success is false or null.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.BaseCartResponse

import java.io.IOException

object AddMultipleObsSuccessCheck : (BaseCartResponse) -> Boolean {
    override fun invoke(it: BaseCartResponse) = if (it.success != true)
        throw IOException("addToCartShoppingList success = false") else true
}

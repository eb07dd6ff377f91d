/*
 * Error handler that logs an add-to-cart failure's message under the cart repository's tag.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.inverce.mod.core.Log

object AddToCartErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e(BaseCartRepositoryImpl.TAG, "addToCart " + e.message)
    }
}

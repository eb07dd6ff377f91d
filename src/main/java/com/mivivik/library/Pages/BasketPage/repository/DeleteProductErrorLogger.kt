/*
 * Error handler that logs a delete-product failure's message under the cart repository's tag.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.inverce.mod.core.Log

object DeleteProductErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e(BaseCartRepositoryImpl.TAG, "deleteProductFromCart " + e.message)
    }
}

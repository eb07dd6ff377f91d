/*
 * Error handler that logs the throwable's message under the cart repository's tag.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.inverce.mod.core.Log

internal object CartItemsErrorLogger : (Throwable) -> Unit by { e -> Log.e(BaseCartRepositoryImpl.TAG, "getCartItems " + e.message) }

/*
 * Extracts the message from a rewrite-order response, returning an empty string when either data
 * or its message is null.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.Rest.model.order.RewriteOrderToBasketResponse

object HistoricOrderMessageMapper : (RewriteOrderToBasketResponse) -> String {
    override fun invoke(it: RewriteOrderToBasketResponse) = it.data?.message ?: ""
}

/*
 * Order reporting hooks, each keyed by an Int order id.
 */
package com.mivivik.library.Events

import com.mivivik.library.DataSources.models.stored.OrderOffer

interface ReportActionsOrder {
    fun reportOrderClick(orderId: Int, tabName: String)
    /**
     * Also receives the order's offers, which may be null, and a check text string.
     */
    fun reportOrderCheckCart(orderId: Int, offerList: List<OrderOffer>?, checkText: String)
    fun reportOrderDetailsMoveToCartClick(orderId: Int)
    fun reportOrderDetailsShowProductsClick(orderId: Int)
}

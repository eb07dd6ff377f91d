package com.mivivik.library.Pages.BasketPage.socket

/**
 * Request body of rewriteOrdersToBasket: the orders whose positions go to the cart and the range
 * taken from them.
 */
class SocketOrdersToBasket {
    var type: String? = null
    var range: String? = null
    var orderIds: List<String>? = null
}

/*
 * Holds a request to order products again: an amount, the products to add, a clear-cart flag, and
 * a type tag that one of two setters assigns.
 */
package com.mivivik.library.Modules.Order.order_again_dialog

import com.mivivik.library.Pages.BasketPage.repository.AddToCartProductInfo

class AddOrderAgain(val amount : Int = 0, val productsToAdd : List<AddToCartProductInfo> = emptyList(), var clearCart : Boolean = false) {
    val SHORTAGES = "braki"
    val ALL = "wszystko"
    var typeAdd = ""

        fun setTypeShortages() {
        typeAdd = SHORTAGES
    }

    fun setTypeAll() {
        typeAdd = ALL
    }
}

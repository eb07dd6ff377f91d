/*
 * Carries a ware id, a Double count and an Int position together.
 */
package com.mivivik.library.Pages.BasketPage.repository

data class AddToCartProductInfo(
    val wareId: String,
    val count: Double,
    val position: Int
)

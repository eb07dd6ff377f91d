/*
 * Maps an add-to-cart response to a cart value built only from the basket item captured at
 * construction; the response's contents are not read.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.models.rest.basket.AddToCartResponse
import com.mivivik.library.DataSources.models.rest.basket.BasketValueCartValue
import com.mivivik.library.DataSources.models.stored.BasketItem

class AddToCartValueMapper(
    private val basketItem: BasketItem,
) : (AddToCartResponse) -> BasketValueCartValue {
    override fun invoke(it: AddToCartResponse) = BasketValueCartValue(basketItem)
}

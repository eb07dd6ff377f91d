/*
 * Wraps one optional stored basket item as a cart value.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.mivivik.library.DataSources.models.stored.BasketItem

data class BasketValueCartValue (
        val basketItem: BasketItem?
)

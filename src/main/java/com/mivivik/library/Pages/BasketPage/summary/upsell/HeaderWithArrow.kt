/*
 * Mutable input for HeaderUpsell.bind: the mode, COUPON by default, plus an optional deluxe item.
 */
package com.mivivik.library.Pages.BasketPage.summary.upsell

import com.mivivik.library.Rest.model.deluxe.DeluxeItem

data class HeaderWithArrow(var mode: HeaderMode = HeaderMode.COUPON, var deluxeItem: DeluxeItem? = null)

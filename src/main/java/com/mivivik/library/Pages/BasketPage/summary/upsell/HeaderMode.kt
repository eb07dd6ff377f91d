/*
 * Enumerates the header variants that HeaderUpsell.bind chooses its text from.
 */
package com.mivivik.library.Pages.BasketPage.summary.upsell

enum class HeaderMode {
    COUPON,
    PZB,
    PACKAGE,
    NONE
}

/*
 * Screens a coupon can be shown from, each carrying the label reported to analytics.
 */
package com.mivivik.library.Modules.Coupons

enum class CouponSource(val analyticsName: String) {
    OFFICE("BOX Kupony"),
    LIST("Lista kuponów"),
    BARGAIN_MAIN("Strefa Okazji - Kupony promocyjne"),
    BARGAIN_MAIN_FROM_MODAL_PROMOTIONS("Widok modalowy promocji"),
    BARGAIN_SECTION("Sekcja: Kupony promocyjne"),
    ORDER_SUMMARY("Podsumowanie zamówienia")
}

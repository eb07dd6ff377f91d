/*
 * Gives default string keys for common special pages. Each key is a getter with a body, so an
 * implementer can override any single one.
 */
package com.mivivik.engine.commoncontent

interface CommonSpecialPage {
    val register: String get() = "register"
    val cart: String get() = "cart"
    val favourites: String get() = "favourites"
    val offerList: String get() = "offer_list"
    val productPage: String get() = "product_page"
    val productAvailability: String get() = "product_availability"
    val settings: String get() = "settings"
}

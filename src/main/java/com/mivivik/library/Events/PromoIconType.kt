/*
 * Promotion icon kinds, each pairing a descriptive label string with a shorter event name string.
 */
package com.mivivik.library.Events

enum class PromoIconType(val type: String, val eventName: String) {
    PACKAGE("Ikona promocji - Towar w promocji pakietowej", "promocja_pakietowa"),
    MANY("Ikona promocji - Towar w wielu promocjach", "wiele_promocji"),
    PRICE("Ikona promocji - Promocja cenowa", "promocja_cenowa")
}

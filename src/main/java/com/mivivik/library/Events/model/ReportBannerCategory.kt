/*
 * Lists the two banner report categories, each holding a fixed text value.
 */
package com.mivivik.library.Events.model

enum class ReportBannerCategory(val text: String) {
    CLICK("promoClick"),
    VIEW("promoView"),
}

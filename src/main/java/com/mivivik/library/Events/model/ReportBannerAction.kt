/*
 * Lists the two banner report actions, each holding a fixed text value.
 */
package com.mivivik.library.Events.model

enum class ReportBannerAction(val text: String) {
    CLICK("promotionClick"),
    IMPRESSION("promotionImpressions"),
}

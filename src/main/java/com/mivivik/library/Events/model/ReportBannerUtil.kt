/*
 * Classifies a banner slot string by exact match against one fixed code per banner kind; a null or
 * unmatched slot gives false.
 */
package com.mivivik.library.Events.model

object ReportBannerUtil {
    fun isPromoBanner(slot: String?): Boolean {
        return slot == "MH1"
    }

    fun isSyncBanner(slot: String?): Boolean {
        return slot == "MH2"
    }

    fun isPzBBanner(slot: String?): Boolean {
        return slot == "MH3"
    }

    fun isBargainBanner(slot: String?): Boolean {
        return slot == "MH4"
    }

    fun isCustomBanner(slot: String?): Boolean {
        return slot == "MH5"
    }

    /**
     * True only for the MH3, MH4 and MH5 slots, so MH1 and MH2 are excluded.
     */
    fun isReportDashboardBanner(slot: String?): Boolean {
        return isPzBBanner(slot) || isBargainBanner(slot) || isCustomBanner(slot)
    }
}

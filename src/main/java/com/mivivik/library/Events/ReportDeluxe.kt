/*
 * Reporting hooks for showing deluxe filters and for viewing, activating and closing promotions.
 */
package com.mivivik.library.Events

interface ReportDeluxe {
    fun reportDeluxeShowFilters()
    fun reportDeluxeSeePromotionDetails(promotionId: String?)
    fun reportDeluxeActivatePromotion()
    fun reportDeluxeClosePromotion()
}

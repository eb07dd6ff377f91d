/*
 * Reporting hooks for entering and clicking the bargain widget and banner.
 */
package com.mivivik.library.Events

interface ReportActionBargain {
    fun reportEnterBargainFromWidget()
    fun reportEnterBargainFromBanner()
    fun reportClickBargainWidget()
    fun reportClickBargainBanner()
}

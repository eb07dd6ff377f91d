/*
 * Reports deal detail views and save-and-send actions, both keyed by a deal header id.
 */
package com.mivivik.library.Events

interface ReportActionsDeal {
    fun reportDealShowDetailsClick(dealHeaderID: String)
    fun reportDealSaveAndSend(dealHeaderID: String)
}

/*
 * Reporting hooks for swipes, favourites, settings, contacts, news, invoices, promotions, banners
 * and inbox messages.
 */
package com.mivivik.library.Events

import com.mivivik.library.Events.model.ReportBannerData
import com.mivivik.library.Pages.Inbox.model.BaseMessage

interface ReportActionsOther {
    /**
     * eventName is passed separately, even though SwipeBoxParams also carries its own eventName
     * field.
     */
    fun reportBoxSwipe(eventName: String, params: SwipeBoxParams)
    fun reportAddToFavourite(productName: String, isChecked: Boolean)
    fun reportSettingChange(settingsName: String, settingsValue: String)
    fun reportContactPhone(type: String)
    fun reportContactEmail(type: String)
    fun reportAlertMinLogBasketClick()
    fun reportNewsEntryNew(articleName: String?)
    fun reportInvoiceShowDetails(id: String)
    fun reportInvoiceDownload(id: String)
    fun reportLicitationTab(tabName: String)
    fun reportSDCBoxSwipe()
    /**
     * The PromoIconType constant supplies both a label and an event name for the click.
     */
    fun reportPromoIconClick(iconType: PromoIconType)
    fun reportPromotionGridClick(name: String?)
    fun reportBanner(data: ReportBannerData?)
    /**
     * The inbox section is identified by an Int, not by a string.
     */
    fun reportInbox(message: BaseMessage, sectionName: Int)
}

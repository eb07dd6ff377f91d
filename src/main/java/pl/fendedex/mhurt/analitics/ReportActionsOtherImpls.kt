/*
 * Turns user actions outside the shopping flow (settings, inbox, contact, invoices, promotions,
 * news, favourites, dashboard boxes and banners) into analytics events. Most methods build a fixed
 * map of category, action and label, add a few extra keys and hand it to UtilsRepository.report.
 * reportBoxSwipe also passes its own event name, and reportBanner instead builds an Android Bundle
 * and sends it through logEvent. No state is kept between calls, so the methods can be called in
 * any order.
 */
package pl.fendedex.mhurt.analitics

import android.os.Bundle

import com.mivivik.library.AppConfig
import com.mivivik.library.Events.PromoIconType
import com.mivivik.library.Events.ReportActionsOther
import com.mivivik.library.Events.SwipeBoxParams
import com.mivivik.library.Events.model.ReportBannerAction
import com.mivivik.library.Events.model.ReportBannerData
import com.mivivik.library.Pages.Inbox.model.BaseMessage
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.inverce.mod.core.Log

class ReportActionsOtherImpls(val utils: UtilsRepository) : ReportActionsOther {
    companion object {
        /**
         * Shared category for the phone and e-mail methods, so both kinds of contact event group
         * under one category.
         */
        const val CONTACT = "Kontakt"
        const val INVOICE = "Faktury"
    }

    override fun reportSettingChange(settingsName: String, settingsValue: String) {
        utils.report(mapOf(
            ("category" to "Ustawienia"),
            ("action" to "zmiana ustawienia"),
            ("label" to settingsName),
            ("chosenValue" to settingsValue)
        ))
    }

    override fun reportLicitationTab(tabName: String) {
        utils.report(mapOf(
            ("category" to "Licytacje"),
            ("action" to "klik tab"),
            ("label" to tabName)
        ))
    }

    /**
     * The action joins a fixed prefix with the string that sectionName.getStr() gives for the
     * section id, and a null title becomes an empty label. "read" is sent as the negation of
     * isUnread, so an unread message reports false. The map mixes String, Boolean and id values.
     */
    override fun reportInbox(message: BaseMessage, sectionName: Int) {
        utils.report(mapOf(
            ("category" to "Skrzynka odbiorcza"),
            ("action" to ("klik: " + sectionName.getStr())),
            ("label" to (message.title ?: "")),
            ("read" to !message.isUnread),
            ("id" to message.id)
        ))
    }

    override fun reportContactPhone(type: String) {
        utils.report(mapOf(
            ("category" to CONTACT),
            ("action" to "wykonanie połączenia"),
            ("label" to type)
        ))
    }

    override fun reportContactEmail(type: String) {
        utils.report(mapOf(
            ("category" to CONTACT),
            ("action" to "wysłanie emaila"),
            ("label" to type)
        ))
    }

    override fun reportInvoiceShowDetails(id: String) {
        utils.report(mapOf(
            ("category" to INVOICE),
            ("action" to "klik w zobacz fakturę"),
            ("label" to id)
        ))
    }

    override fun reportInvoiceDownload(id: String) {
        utils.report(mapOf(
            ("category" to INVOICE),
            ("action" to "pobranie faktury"),
            ("label" to id)
        ))
    }

    override fun reportPromotionGridClick(name: String?) {
        utils.report(mapOf(
            ("category" to "Promocje"),
            ("action" to "klik ikona"),
            ("label" to (name ?: ""))
        ))
    }

    override fun reportNewsEntryNew(articleName: String?) {
        AppConfig.Server.DATE_IN_2_FORMAT.format(System.currentTimeMillis())
        utils.report(mapOf(
            ("category" to "Aktualności"),
            ("action" to "wejście w artykuł"),
            ("label" to (articleName ?: ""))
        ))
    }

    /**
     * chosenValue records the new state of the toggle: true sends "on" and false sends "off", and
     * both directions share one action.
     */
    override fun reportAddToFavourite(productName: String, isChecked: Boolean) {
        utils.report(mapOf(
            ("category" to "Ulubione"),
            ("action" to "dodaj do ulubionych"),
            ("chosenValue" to (if (isChecked) "on" else "off")),
            ("label" to productName)
        ))
    }

    override fun reportPromoIconClick(iconType: PromoIconType) {
        utils.report(mapOf(
            ("category" to "Promocje"),
            ("action" to "click"),
            ("label" to iconType.type)
        ))
    }

    override fun reportSDCBoxSwipe() {
        utils.report(mapOf(
            ("category" to "Dashboard"),
            ("action" to "swipe w boxie"),
            ("label" to "Specjalnie dla Ciebie")
        ))
    }

    /**
     * Unlike the other methods, the caller picks the event name. filterValues drops every
     * SwipeBoxParams field that is null, so params with only action and label set send a two-entry
     * map.
     */
    override fun reportBoxSwipe(eventName: String, params: SwipeBoxParams) {
        utils.report(eventName, mapOf(
            "main_category" to params.mainCategory,
            "subcategory" to params.subcategory,
            "action" to params.action,
            "placement" to params.placement,
            "label" to params.label,
        ).filterValues { it != null } as Map<String, String>)
    }

    override fun reportAlertMinLogBasketClick() {
        utils.report(mapOf(
            ("category" to "Tooltip min log"),
            ("action" to "Click"),
            ("label" to "X")
        ))
    }

    /**
     * Builds a promotions payload: one inner Bundle holding the banner's id, name and slot,
     * wrapped in a one-element list under "promotions". A null data still produces an event with
     * null strings.
     */
    override fun reportBanner(data: ReportBannerData?) {
        val bundle = Bundle()
        bundle.putString("item_id", data?.id)
        bundle.putString("item_name", data?.name)
        bundle.putString("creative_slot", data?.positionText)

        val list = ArrayList<Bundle>()
        list.add(bundle)

        val mainBundle = Bundle()
        mainBundle.putParcelableArrayList("promotions", list)

        val event: String
        // Impressions go out as view_item. Every other action, including a null data or action,
        // counts as a selection and also carries content_type and a top-level item_id.
        if (data?.action == ReportBannerAction.IMPRESSION) {
            event = "view_item"
        } else {
            event = "select_content"
            mainBundle.putString("content_type", "Internal Promotions")
            mainBundle.putString("item_id", data?.id)
        }

        utils.logEvent(event, mainBundle)
        // Dumps the full sent bundle to the log so the payload can be checked on the device.
        Log.i("report banner", "reportBanner()\n$event:\n" + EcommerceUtils().logEntireEventData(mainBundle))

        Log.i("report banner", "reportBanner: ${data?.positionText}, ${data?.action?.text}")
    }

}

/*
 * Turns user actions on screens, menus and dashboard boxes into analytics events. Each override
 * builds a fixed map of string parameters: main_category, subcategory and placement, often with
 * mobcategory and label, and sometimes with action alone. It passes that map and an event name to
 * utils.report. Many methods report every time they are called. Others first check their input,
 * such as the menu text, the coupon source and action text, the box type or the grid name, and
 * report nothing when no case matches. reportNSSection is the only method that keeps state: it
 * stores the last page name in lastPageName and reports only when the name changes.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.Page
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Events.PromoIconType
import com.mivivik.library.Events.ReducingBudgetArrowPage
import com.mivivik.library.Events.ReportNewStrategyActionsOther
import com.mivivik.library.capitalizeFirstLetter
import com.mivivik.library.Modules.Coupons.CouponSource
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Office.offers.OfficeOffersFragment
import com.mivivik.library.Pages.BasketPage.BasketPage
import com.mivivik.library.Pages.BasketPage.BasketPageFair
import com.mivivik.library.Pages.BestsellerPage.mvp.BestsellerPageFragment
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategoryMain
import com.mivivik.library.Pages.FinanceDetailsPage.FinancePage

/**
 * utils is the only output of this class; every event goes out through utils.report(eventName,
 * params), and no method returns anything to its caller.
 */
class ReportNewStrategyActionsOtherImpls(val utils: UtilsRepository) : ReportNewStrategyActionsOther {

    /**
     * The parameters are the same for every icon type; only the event name, taken from
     * iconType.eventName, tells the icons apart.
     */
    override fun reportNSPromoIconClick(iconType: PromoIconType) {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Promocje",
            "placement" to "Dashboard",
            "action" to "click"
        )
        utils.report(iconType.eventName, map)
    }

    override fun reportNSMenuItemClick(menuItem: String) {
        // Both sides are lowercased, so matching ignores case: "ZAMÓWIENIA" and "zamówienia" both
        // take this branch. The subcategory keeps menuItem exactly as the caller passed it, so the
        // caller's casing ends up in the report. An item that matches no branch reports nothing.
        if (listOf("Zamówienia".lowercase(), "Reklamacje".lowercase()).contains(menuItem.lowercase())) {
            val map = mapOf(
                "main_category" to "Moje konto",
                "subcategory" to menuItem,
                "placement" to "Menu boczne",
                "action" to "click"
            )
            utils.report("menu_nawigacja", map)
        } else if (menuItem.lowercase() == "Faktury".lowercase()) {
            val map = mapOf(
                "main_category" to "Moje konto",
                "subcategory" to "Dokumenty",
                "placement" to "Menu boczne",
                "action" to "click"
            )
            utils.report("menu_nawigacja", map)
        } else if (listOf("Promocje".lowercase(), "Gazetki".lowercase(), "Kupony".lowercase()).contains(menuItem.lowercase())) {
            val map = mapOf(
                "main_category" to "Zakupy",
                "subcategory" to menuItem,
                "placement" to "Menu boczne",
                "action" to "click"
            )
            utils.report("menu_nawigacja", map)
        } else if (menuItem.lowercase() == "Wiem Więcej".lowercase()) {
            val map = mapOf(
                "main_category" to "Wiem więcej",
                "subcategory" to "Wiem więcej",
                "placement" to "Menu boczne",
                "action" to "click"
            )
            utils.report("menu_nawigacja", map)
        } else if (menuItem.lowercase() == "Listy zakupowe".lowercase()) {
            val map = mapOf(
                "main_category" to "Zakupy",
                "subcategory" to menuItem,
                "placement" to "Menu górne",
                "mobcategory" to "Raporty",
                "action" to "click"
            )
            utils.report("menu_nawigacja", map)
        }
    }

    override fun reportNSSection(page: BasePageFragment?, name: String?, callerSid: String?, source: OfferSource?) {
        // A null page returns early and leaves lastPageName unchanged.
        if (page == null) return
        // If pageName is null, nothing is reported and lastPageName is not updated.
        val pageName = Page.nameWithoutHint(page)

        // Calls that repeat the same page name are dropped. lastPageName starts as "", so the
        // first non-empty name passes. A page whose name is "" is skipped until some other name
        // has been stored.
        if (pageName != null && pageName != lastPageName) {

            // Branches are tried in order and the first match wins. Sources are compared by their
            // gaName() strings, not by enum identity.
            if (source?.gaName() == OfferSource.BOX_BULLETIN.gaName()) {
                val map = mapOf(
                    "main_category" to "Zakupy",
                    "subcategory" to "Gazetki",
                    "placement" to "Dashboard",
                    "action" to "click"
                )
                utils.report("box_gazetki", map)

            } else if (source?.gaName() == OfferSource.BULLETIN_GRID.gaName()) {
                val map = mapOf(
                    "main_category" to "Zakupy",
                    "subcategory" to "Gazetki",
                    "placement" to "Dashboard",
                    "action" to "click"
                )
                utils.report("gazetka_click", map)
            } else if (pageName.lowercase() == "produkt" && source?.gaName() == OfferSource.BULLETIN.gaName()) {
                val map = mapOf(
                    "main_category" to "Zakupy",
                    "subcategory" to "Gazetki",
                    "placement" to "Dashboard",
                    "action" to "click"
                )
                utils.report("gazetka_click", map)
            } else if (pageName.lowercase() == "Finanse".lowercase() && page is FinancePage && page.isWasOpenedFromFinanceBox) {
                val map = mapOf(
                    "main_category" to "Moje konto",
                    "subcategory" to "Płatności",
                    "placement" to "Dashboard",
                    "mobcategory" to "Raporty",
                    "action" to "click"
                )
                utils.report("box_moje_biuro", map)
            } else if ((page.specialPage().tag == SpecialPage.Cart.tag && page is BasketPage<*> && page.wasOpenedByTopMiniBasketClick) ||
                page.specialPage().tag == SpecialPage.FairCart.tag && page is BasketPageFair<*> && page.wasOpenedByTopMiniBasketClick) {
                // The condition above covers a regular or a fair cart, and each must be opened by
                // a top mini-basket click. Because && binds tighter than ||, the unparenthesised
                // second line still forms its own group.
                val map = mapOf(
                    "main_category" to "Zakupy",
                    "subcategory" to "Oferta",
                    "placement" to "Menu narożne",
                    "mobcategory" to "Global",
                    "action" to "click",
                    "label" to "Koszyk"
                )
                utils.report("menu_nawigacja", map)
            } else if (page is BestsellerPageFragment) {
                val map = mapOf(
                    "main_category" to "Wiem więcej",
                    "subcategory" to "W Twojej okolicy",
                    "placement" to "Dashboard",
                    "mobcategory" to "Biuro",
                    "action" to "click",
                    "label" to "Top 10"
                )
                utils.report("bannery_ROZNE", map)
            }
            // This runs whenever the name changed, even if no branch reported. For example, if
            // Finance is opened normally and then opened again from the finance box with no page
            // in between, the second call has the same name and is skipped.
            lastPageName = pageName
        }
    }

    override fun reportNSComplaintsTabBoxClick(clickedBox: String) {
        // This is an exact, case-sensitive match, unlike the lowercased menu matching. Any other
        // box name reports nothing.
        if (clickedBox == "Reklamacje") {
            val map = mapOf(
                "main_category" to "Moje konto",
                "subcategory" to "Reklamacje",
                "placement" to "Dashboard",
                "mobcategory" to "Raporty",
                "action" to "click"
            )
            utils.report("box_kontakty_i_reklamacje", map)
        }
    }

    override fun reportNSComplaintsSendClick() {
        val map = mapOf(
            "main_category" to "Moje konto",
            "subcategory" to "Reklamacje",
            "placement" to "Dashboard",
            "action" to "click"
        )
        utils.report("zglos_nowa_reklamacje", map)
    }

    override fun reportNSOfficeProductBoxHeaderClick(promotionType: String?) {
        // Only the SDC box type reports; header clicks on other box types send no event.
        if (promotionType == OfficeOffersFragment.SDC_BOX_TYPE) {
            val map = mapOf(
                "main_category" to "Moje konto",
                "subcategory" to "Reklamacje",
                "mobcategory" to "Biuro",
                "placement" to "Dashboard",
                "action" to "click",
                "label" to "Zobacz wszystkie produkty"
            )
            utils.report("box_specjalnie_dla_ciebie", map)
        }
    }

    /**
     * This shares its event name with the header click; only the label tells a swipe apart from a
     * header click.
     */
    override fun reportNSSDCBoxSwipe() {
        val map = mapOf(
            "main_category" to "Moje konto",
            "subcategory" to "Reklamacje",
            "mobcategory" to "Biuro",
            "placement" to "Dashboard",
            "action" to "click",
            "label" to "Przewijanie slidera"
        )
        utils.report("box_specjalnie_dla_ciebie", map)
    }

    override fun reportNSCouponBoxHeader() {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Kupony",
            "placement" to "Dashboard",
            "mobcategory" to "Biuro",
            "action" to "click",
            "label" to "Pokaż wszystkie kupony"
        )
        utils.report("box_kupony", map)
    }

    /**
     * The action is matched by exact literal text, and the coupon argument is not read. The three
     * action strings are different, so at most one branch can match.
     */
    override fun reportNSCoupon(coupon: Coupon?, couponSource: CouponSource, action: String) {
        if (couponSource == CouponSource.OFFICE && action == "aktywowanie kuponu") {
            val map = mapOf(
                "main_category" to "Zakupy",
                "subcategory" to "Kupony",
                "placement" to "Dashboard",
                "action" to "click",
                "label" to "AKTYWUJ"
            )
            utils.report("box_kupony", map)
        } else if (listOf(CouponSource.OFFICE, CouponSource.LIST).contains(couponSource) && action == "potwierdź aktywację [TAK]") {
            val map = mapOf(
                "main_category" to "Zakupy",
                "subcategory" to "Kupony",
                "placement" to "Dashboard",
                "action" to "click"
            )
            utils.report("aktywacja_kuponu_rabatowego", map)
        } else if (couponSource == CouponSource.OFFICE && action == "zrezygnuj z kuponu [NIE]") {
            val map = mapOf(
                "main_category" to "Zakupy",
                "subcategory" to "Kupony",
                "placement" to "Dashboard",
                "action" to "click",
                "label" to "NIE"
            )
            utils.report("box_kupony", map)
        }
    }

    override fun reportNSGoToPaymentPlatformClick() {
        val map = mapOf(
            "main_category" to "Moje konto",
            "subcategory" to "Płatności",
            "placement" to "Dashboard",
            "mobcategory" to "Raporty",
            "action" to "click"
        )
        utils.report("przejdz_do_platformy_platnosci", map)
    }

    /**
     * This sends the same event and category as reportNSShowBudgetDetailsClick; only the label
     * differs.
     */
    override fun reportNSBudgetBoxClick() {
        val map = mapOf(
            "main_category" to "Moje konto",
            "subcategory" to "Budżet",
            "placement" to "Dashboard",
            "mobcategory" to "Raporty",
            "action" to "click",
            "label" to "Zakładka Budżet Klienta"
        )
        utils.report("box_moje_biuro", map)
    }

    override fun reportNSShowBudgetDetailsClick() {
        val map = mapOf(
            "main_category" to "Moje konto",
            "subcategory" to "Budżet",
            "placement" to "Dashboard",
            "mobcategory" to "Raporty",
            "action" to "click",
            "label" to "Zobacz szczegóły"
        )
        utils.report("box_moje_biuro", map)
    }

    override fun reportNSResetBudgetArrow() {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Oferta",
            "placement" to "Dashboard",
            "mobcategory" to "Biuro",
            "action" to "click"
        )
        utils.report("przywroc_cene_realizacji", map)
    }

    /**
     * Only mobcategory changes here, taken from the page the arrow was used on; every other
     * parameter is fixed.
     */
    override fun reportNSReducingBudgetByArrow(reducingBudgetArrowPage: ReducingBudgetArrowPage) {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Oferta",
            "placement" to "Dashboard",
            "mobcategory" to reducingBudgetArrowPage.mobCategory,
            "action" to "click"
        )
        utils.report("obniz_cene", map)
    }

    /**
     * This shares the event name "obniz_cene" with the arrow method. The action "input" and the
     * fixed mobcategory "Produkt" tell it apart.
     */
    override fun reportNSReducingBudgetByText() {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Oferta",
            "mobcategory" to "Produkt",
            "placement" to "Dashboard",
            "action" to "input"
        )
        utils.report("obniz_cene", map)
    }

    override fun reportNSCreateNewListClick() {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Listy zakupowe",
            "placement" to "Menu górne",
            "mobcategory" to "Raporty",
            "action" to "click"
        )
        utils.report("stworz_nowa_liste", map)
    }

    override fun reportNSSmallCartClick() {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Oferta",
            "placement" to "Menu górne",
            "mobcategory" to "Global",
            "action" to "click"
        )
        utils.report("przejscie_do_koszyka", map)
    }

    /**
     * Only three parameters are sent; there is no placement or mobcategory.
     */
    override fun reportNSCartClearAll() {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Oferta",
            "action" to "click"
        )
        utils.report("wyczysc_koszyk", map)
    }

    override fun reportNSOrderButtonClick() {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Oferta",
            "mobcategory" to "Koszyk",
            "placement" to "Menu dolne",
            "action" to "click"
        )
        utils.report("zloz_zamowienie", map)
    }

    override fun reportNSCancelCartClick() {
        val map = mapOf(
            "main_category" to "Zakupy",
            "subcategory" to "Oferta",
            "placement" to "Menu dolne",
            "mobcategory" to "Biuro",
            "action" to "click"
        )
        utils.report("anuluj_zamowienie", map)
    }

    override fun reportNSMenuBottomItemClick(menuName: String?) {
        // Matching is exact and case-sensitive on lowercase literals. A null menuName, or any
        // other value, matches no branch, and nothing is reported.
        when (menuName) {
            "pulpit" -> {
                val map = mapOf(
                    "main_category" to "Pulpit",
                    "subcategory" to "Pulpit",
                    "placement" to "Menu dolne",
                    "action" to "click"
                )
                utils.report("menu_nawigacja", map)
            }
            "odśwież" -> {
                val map = mapOf(
                    "main_category" to "Pulpit",
                    "subcategory" to "Pulpit",
                    "placement" to "Pop-up",
                    "action" to "click"
                )
                utils.report("odswiez_aplikacje", map)
            }
            in listOf("promocje", "oferta") -> {
                val map = mapOf(
                    "main_category" to "Zakupy",
                    "subcategory" to menuName.capitalizeFirstLetter(),
                    "placement" to "Menu dolne",
                    "action" to "click"
                )
                utils.report("menu_nawigacja", map)
            }
            in listOf("skanuj", "szukaj")  -> {
                val map = mapOf(
                    "main_category" to "Zakupy",
                    "subcategory" to "Oferta",
                    "placement" to "Menu dolne",
                    "action" to "click"
                )
                // Only "skanuj" and "szukaj" reach this branch. "skanuj" maps to the event
                // "skaner", and anything else, which here can only be "szukaj", maps to
                // "wyszukiwarka".
                utils.report(if(menuName == "skanuj") "skaner" else "wyszukiwarka", map)
            }
        }
    }


    override fun reportNSPromotionGridClickEnteredFromBottomBar(name: String?) {
        // The name must exactly match one entry in this list, including case. A null name is not
        // in the list, so nothing is reported.
        if (listOf(
                "Gazetka ECD",
                "Ofensywa spożywcza",
                "Gazetka regionalna",
                "Ofensywa alkoholowa",
                "Gazetka sieci",
                "HITY DNIA",
                "Specjalnie dla Ciebie",
                "Sery żółte i masła",
                "Nowe promocje",
                "Kończące się",
                "Promocja z bonusem",
                "Wszystkie"
            )
            .contains(name)
        ) {
            // This is the only map in the class with a "category" key. The matched grid name is
            // sent as the label.
            val map = mapOf(
                "category" to "Promocje",
                "main_category" to "Zakupy",
                "subcategory" to "Promocje",
                "placement" to "Grid - Promocje",
                "action" to "click",
                "label" to name
            )
            utils.report("menu_nawigacja", map)
        }
    }

    override fun reportNSTop10SliderArrowClick(mainTab: BestsellerCategoryMain) {
        // The when is used as an expression with no else branch, so it must cover every entry of
        // BestsellerCategoryMain. Adding an entry to the enum will fail compilation until a label
        // is chosen for it.
        val label = when (mainTab) {
            BestsellerCategoryMain.YOUR_REGION -> "Skorzystanie ze slidera"
            BestsellerCategoryMain.POLAND -> "Polska"
            BestsellerCategoryMain.THIRD_TAB -> "Trzecia zakładka"
        }
        val map = mapOf(
            "main_category" to "Wiem więcej",
            "subcategory" to "W Twojej okolicy",
            "placement" to "Dashboard",
            "mobcategory" to "Biuro",
            "action" to "click",
            "label" to label
        )
        utils.report("box_w_twojej_okolicy", map)
    }


    /**
     * Only reportNSSection reads or writes this field. It holds the last page name that passed the
     * change check, whether or not an event was sent for it.
     */
    private var lastPageName: String = ""
}

/*
 * Reports navigation and dashboard clicks as analytics maps through the shared report call. Most
 * methods send a fixed category and action with a label from the caller. reportSection keeps
 * state: it stores the last section name in lastPageName and skips an immediate repeat of it.
 * allowRaportSameSectionNameOnce clears that name, so the next section is reported even if
 * unchanged. The skip works per instance, since the name is a plain field.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.Page
import com.mivivik.library.Events.ReportActionsNavigation
import com.mivivik.library.Modules.Offer.OfferSource
import com.inverce.mod.core.IM

class ReportActionsNavigationImpls(private val utils: UtilsRepository) : ReportActionsNavigation {
    /**
     * Starts as an empty string rather than null, so a section whose name is empty is never
     * reported.
     */
    private var lastPageName: String? = ""

    override fun reportTop10OfficeModuleClicked() {

    }

    override fun reportOfficeProductBoxHeaderClick(boxName: String) {
        val data = mapOf("category" to "Dashboard",
                "action" to "klik w box nagłówek",
                "label" to boxName)

        utils.report(data)
    }

    override fun reportMenuItemClick(menuItem: String) {
        val data = mapOf("category" to "Menu",
                "action" to "menu item klik",
                "label" to menuItem)
        utils.report(data)
    }

    override fun reportReportsTabBoxClick(clickedBox: String) {
        val data = mapOf("category" to "Dashboard",
                "action" to "box klik",
                "label" to clickedBox)
        utils.report(data)
    }

    override fun reportBudgetBoxClick() {
        val data = mapOf("category" to "Moje Biuro",
                "action" to "click",
                "label" to "Budżet")
        utils.report(data)
    }

    override fun reportBottomBarClick(menuName: String?) {
        val data = mapOf("category" to "Bottom menu",
                "action" to "bottom menu item klik",
                "label" to (menuName ?: ""))
        utils.report(data)
    }

    override fun allowRaportSameSectionNameOnce() {
        // The reset works because any non-empty section name differs from the empty string; an
        // empty section name would still be skipped.
        lastPageName = ""
    }

    override fun reportSection(page: BasePageFragment?, name: String?, callerSid: String?, source: OfferSource?) {
        // A null page returns before lastPageName is touched, so the remembered name stays as it
        // was.
        page ?: return
        val sectionName = Page.nameWithoutHint(page)
        // The same section is reported only once in a row
        if (sectionName != null && sectionName != lastPageName) {
            val activity = IM.activity()
            if (activity != null && !source?.gaName().isNullOrEmpty() && source != null) {
                source.gaName()
            }
            // Here source and chosenValue may be null in the map, while most other events in this
            // class substitute empty strings.
            val data = mapOf("category" to "Nawigacja",
                    "action" to "wejście do sekcji",
                    "label" to sectionName,
                    "source" to source?.gaName(),
                    "chosenValue" to callerSid

            )
            utils.report(data)
        }
        // Updated even when nothing was reported, and a null section name clears the memory:
        // sections A, null, A report A twice.
        lastPageName = sectionName
    }

    override fun reportClickShoppingListBox(name: String) {
        val data = mapOf("category" to "Dashboard",
                "action" to "klik w box nagłówek",
                "label" to "Lista zakupowa $name")

        utils.report(data)
    }

    override fun reportGoToPaymentPlatformClick() {
        val data = mapOf("category" to "Płatności",
                "action" to "click",
                "label" to "Platforma Płatności")

        utils.report(data)
    }

    override fun reportShowBudgetDetailsClick(budgetId: String) {
        val data = mapOf("category" to "Budżet klienta",
                "action" to "pokaż szczegóły",
                "label" to budgetId)

        utils.report(data)
    }

    override fun reportHomeTabClicked(tabName: String) {
        val data = mapOf(
                "category" to "Dashboard",
                "action" to "klik tab",
                "label" to tabName
        )
        utils.report(data)
    }
}

/*
 * Reports edits of the customer budget price as analytics events keyed by product name.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Events.ReportBudget

class ReportBudgetImpls(val utils: UtilsRepository) : ReportBudget {

    /**
     * Sends exactly the same map as reportReducingBudgetByText, so arrow and typed price
     * reductions cannot be told apart in the reported data.
     */
    override fun reportReducingBudgetByArrow(productName: String) {
        utils.report(mapOf(
            ("category" to "Budżet klienta"),
            ("action" to "wpisanie obniżonej ceny"),
            ("label" to productName)
        ))
    }

    override fun reportReducingBudgetByText(productName: String) {
        utils.report(mapOf(
            ("category" to "Budżet klienta"),
            ("action" to "wpisanie obniżonej ceny"),
            ("label" to productName)
        ))
    }

    override fun reportResetBudgetArrow(productName: String) {
        utils.report(mapOf(
            ("category" to "Budżet klienta"),
            ("action" to "przywrócenie ceny"),
            ("label" to productName)
        ))
    }
}

/*
 * Reports bargain-zone analytics events by passing fixed category, action, label and TestyAB maps
 * to UtilsRepository.report.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Events.ReportActionBargain

class ReportActionBargainImpls(val utils: UtilsRepository): ReportActionBargain {
    companion object{
        const val BARGAIN_ZONE = "Strefa okazji"
        const val ENTER_VIEW = "Wejście do sekcji"
        const val BANNER = "Baner"
        const val WIDGET = "Widget"
    }

    /**
     * Entry events use the zone as the category and the source as the label. The click methods
     * below swap these, with the source as the category and the zone as the label.
     */
    override fun reportEnterBargainFromBanner() {
        utils.report(
            mapOf(
                "category" to BARGAIN_ZONE,
                "action" to ENTER_VIEW,
                "label" to BANNER,
                "TestyAB" to "Strefa: baner"
            )
        )
    }

    override fun reportEnterBargainFromWidget() {
        utils.report(
            mapOf(
                "category" to BARGAIN_ZONE,
                "action" to ENTER_VIEW,
                "label" to WIDGET,
                "TestyAB" to "Strefa: widget"
            )
        )
    }

    /**
     * TestyAB tags each event by its source, so a banner entry and a banner click share Strefa:
     * baner.
     */
    override fun reportClickBargainBanner() {
        utils.report(
            mapOf(
                "category" to BANNER,
                "action" to "click",
                "label" to BARGAIN_ZONE,
                "TestyAB" to "Strefa: baner"
            )
        )
    }

    override fun reportClickBargainWidget() {
        utils.report(
            mapOf(
                "category" to WIDGET,
                "action" to "click",
                "label" to BARGAIN_ZONE,
                "TestyAB" to "Strefa: widget"
            )
        )
    }
}

/*
 * Reports interactions with the bonus promotion screen. Every public method goes through
 * reportDeluxe, so all events share one category and action and differ only in label.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Events.ReportDeluxe

class ReportDeluxeImpls(val utils: UtilsRepository) : ReportDeluxe {
    companion object {
        const val PROMOTION_DELUXE = "Promocje z bonusem"
        const val SEE_PROMOTION = "zobacz promocje"
    }

    /**
     * A null label, such as a missing promotionId, is sent as an empty string rather than being
     * left out.
     */
    private fun reportDeluxe(label: String?) {
        utils.report(mapOf(
            ("category" to PROMOTION_DELUXE),
            ("action" to SEE_PROMOTION),
            ("label" to (label ?: ""))
        ))
    }

    override fun reportDeluxeSeePromotionDetails(promotionId: String?) {
        reportDeluxe(promotionId)
    }

    override fun reportDeluxeActivatePromotion() {
        reportDeluxe("Aktywuj")
    }

    override fun reportDeluxeClosePromotion() {
        reportDeluxe("close")
    }

    override fun reportDeluxeShowFilters() {
        reportDeluxe("pokaz filtry")
    }
}

/*
 * Reports a product scan as one analytics event, with the scanned offer's wareId as label, fixed
 * category, placement and action keys, and an empty scan_term when wareName is null.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Events.ReportActionScanner

class ReportActionsScannerImpls(val utils: UtilsRepository) : ReportActionScanner {

    override fun reportScanProduct(offer: OffersModel) {
        utils.report(mapOf(
                ("category" to "skaner"),
                ("action" to "scan"),
                ("label" to offer.wareId),
                ("main_category" to "Zakupy"),
                ("subcategory" to "Oferta"),
                ("placement" to "Menu dolne"),
                ("scan_term" to (offer.wareName ?: ""))
        ))

    }
}

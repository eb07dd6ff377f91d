/*
 * Reports two deal actions, opening the details and save-and-send, each labelled with the deal
 * header id under the shared deals category.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Events.ReportActionsDeal

class ReportActionsDealImpls(private val utils: UtilsRepository) : ReportActionsDeal {
    /**
     * The id is passed through unchanged, so an empty id is reported as an empty label.
     */
    override fun reportDealShowDetailsClick(dealHeaderID: String) {
        val data = mapOf("category" to DEALS,
                "action" to "klik w deal",
                "label" to dealHeaderID)

        utils.report(data)
    }

    override fun reportDealSaveAndSend(dealHeaderID: String) {
        val data = mapOf("category" to DEALS,
                "action" to "zapis i wysyłka",
                "label" to dealHeaderID)

        utils.report(data)
    }

    companion object {
        const val DEALS = "Deale"
    }
}

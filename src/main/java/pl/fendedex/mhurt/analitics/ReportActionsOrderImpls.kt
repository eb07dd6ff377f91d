/*
 * Reports order-screen events as analytics maps under one order category. Labels carry the order
 * id as an Int, so the map values have mixed types. The cart check also sends the check text and a
 * comma-joined list of ware ids.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.Events.ReportActionsOrder

class ReportActionsOrderImpls(private val utils: UtilsRepository): ReportActionsOrder {
    override fun reportOrderDetailsShowProductsClick(orderId: Int) {
        val data = mapOf("category" to ORDER,
                "action" to "klik w pokaż produkty",
                "label" to orderId)

        utils.report(data)
    }

    override fun reportOrderDetailsMoveToCartClick(orderId: Int) {
        val data = mapOf("category" to ORDER,
                "action" to "klik przenieś do koszyka",
                "label" to orderId)

        utils.report(data)
    }

    override fun reportOrderClick(orderId: Int, tabName: String) {

        val data = mapOf("category" to ORDER,
                "action" to "klik w zamówienie",
                "label" to orderId,
                "type" to tabName
        )
        utils.report(data)
    }

    override fun reportOrderCheckCart(orderId: Int, offerList: List<OrderOffer>?, checkText: String) {
        // Ware ids are joined with commas, for example "A1,B2"; a null list gives an empty string
        // and the event is still sent.
        val products = offerList?.joinToString(",") { it.wareId } ?: ""

        val data = mapOf("category" to ORDER,
                "action" to "check: $checkText",
                "label" to orderId,
                "chosenValue" to checkText,
                "productIds" to products
        )
        utils.report(data)
    }

    companion object {
        const val ORDER = "Zamówienie"
    }
}

/*
 * Reports coupon interactions as analytics maps. Four of the events differ only in their action
 * text and share reportCoupon, which labels the event by coupon source and passes the map through
 * applyAB before reporting. The box header event uses the OFFICE source label and carries no
 * coupon data.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Events.ReportActionCoupon
import com.mivivik.library.Modules.Coupons.CouponSource

class ReportActionsCouponImpls(private val utils: UtilsRepository): ReportActionCoupon {

    override fun reportCouponActivateClick(coupon: Coupon?, couponSource: CouponSource) {
        reportCoupon(coupon, couponSource, "aktywowanie kuponu")
    }

    override fun reportCouponConfirmYes(coupon: Coupon?, couponSource: CouponSource) {
        reportCoupon(coupon, couponSource, "potwierdź aktywację [TAK]")
    }

    override fun reportCouponConfirmNo(coupon: Coupon?, couponSource: CouponSource) {
        reportCoupon(coupon, couponSource, "zrezygnuj z kuponu [NIE]")
    }

    override fun reportCouponProductClick(coupon: Coupon?, couponSource: CouponSource) {
        reportCoupon(coupon, couponSource, "kliknięcie w produkt")
    }

    override fun reportCouponBoxHeader() {
        val data = mapOf("category" to COUPONS,
                "action" to "przejście do listy kuponów",
                "label" to CouponSource.OFFICE.analyticsName)
        utils.report(data)
    }

    /**
     * The map is copied into a mutable map first, because applyAB works on that copy and is given
     * the source's analytics name.
     */
    private fun reportCoupon( coupon: Coupon?, couponSource: CouponSource, action: String){
        val data = mapOf("category" to COUPONS,
                "action" to action,
                "label" to couponSource.analyticsName,
                "productId" to coupon?.productId.toString(),
                "couponId" to coupon?.couponId.toString()).toMutableMap().applyAB(couponSource.analyticsName)
        utils.report(data)
    }

    companion object {
        const val COUPONS = "Kupony"
    }
}

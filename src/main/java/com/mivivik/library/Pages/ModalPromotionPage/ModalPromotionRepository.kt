/*
 * Loads promotion, coupon and deluxe data for the modal promotion page as RxJava Singles. Network
 * calls go through Rest.apiOnline() and turn any error into an empty default object, so
 * subscribers get an empty box or item rather than an error. Each Fair variant skips the network
 * and emits that empty default at once.
 */
package com.mivivik.library.Pages.ModalPromotionPage

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.modalPromotion.ModalPromotions
import com.mivivik.library.getStr
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.Rest.model.deluxe.DeluxeItem

import io.reactivex.Single

object ModalPromotionRepository {

    /**
     * A failed request yields an empty ModalPromotions, so the box still appears with its title
     * and star icon.
     */
    fun getPromotionMobileGrid(productId: String, rel: String): Single<ModalPromotionBox> {
        return Rest.apiOnline().getPromotionMobileGrid(productId, rel)
            .onErrorReturnItem(ModalPromotions())
            .map { promotionBox ->
                ModalPromotionBox(
                    getStr(R.string.modal_promotion_other_promotion_box_title),
                    R.drawable.ic_star,
                    promotionBox.promotions
                )
            }
    }

    fun getCoupons(productId: String): Single<ModalPromotionBox> {
        return Rest.apiOnline().getCouponsByProductMobile(productId)
            .onErrorReturnItem(emptyList())
            .map { coupons ->
                ModalPromotionBox(
                    getStr(R.string.modal_promotion_coupon_box_title),
                    R.drawable.ic_promotion,
                    coupons
                )
            }
    }

    fun getCouponsFair(): Single<ModalPromotionBox> {
        return Single.just(
            ModalPromotionBox(
                getStr(R.string.modal_promotion_coupon_box_title),
                R.drawable.ic_promotion,
                emptyList()
            )
        )
    }

    /**
     * DataSource.CONTRACTOR must be set, because its !! runs while the call is built, outside the
     * error fallback.
     */
    fun getDeluxeItem(promoId: String): Single<DeluxeItem> {
        return Rest.apiOnline().deluxeInfo(promoId, DataSource.CONTRACTOR.get()!!)
            .onErrorReturnItem(DeluxeItem())
    }

    fun getDeluxeItemFair(): Single<DeluxeItem> {
        return Single.just(DeluxeItem())
    }

    /**
     * Because map comes before onErrorReturnItem, a null response item also ends as an empty
     * DeluxeCheck.
     */
    fun getDeluxeCheck(promoId: String): Single<DeluxeCheck> {
        return Rest.apiOnline().deluxeCheck(
            promoId,
            DataSource.CONTRACTOR.get()!!,
            false
        )!!.map { it!! }
            .onErrorReturnItem(DeluxeCheck())
    }

    fun getDeluxeCheckFair(): Single<DeluxeCheck> {
        return Single.just(DeluxeCheck())
    }
}

/*
 * Decides which button-grid elements stay visible and in what order. filterElements keeps only
 * ButtonGridElements and sorts them by order. It drops those tied to a box or to the coupon or hit
 * promotion type when their box is not allowed or the shared SaleFilters counts no products.
 * Coupon and hit elements survive anyway when the database holds any coupon or any hit sale. The
 * single filters instance is reconfigured for each element under a lock.
 */
package com.mivivik.library.Modules.ButtonsGrid

import com.mivivik.library.Core.module.BaseModuleElement
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.Pages.Filtering.models.SaleFilters
import com.raizlabs.android.dbflow.sql.language.SQLite

object ButtonGridKotlinHelper {

    /**
     * This instance is shared across calls and threads, so getProductsCount locks on it.
     */
    private val filters = SaleFilters(true)

    var BOX_HIT_PROMOTION_TYPE = "94"
    var BOX_COUPONS_PROMOTION_TYPE = "coupons"

    fun filterElements(elements: List<BaseModuleElement>, boxes: List<String>): List<ButtonGridElement> {
        val customPromotionTypes = listOf(BOX_COUPONS_PROMOTION_TYPE, BOX_HIT_PROMOTION_TYPE)

        return elements
            .filterIsInstance<ButtonGridElement>()
            .sortedBy { it.order }
            .filter {
                val box = it.box
                val promotionType = it.promotionType
                // Example: an element with box "A" that is missing from boxes is dropped unless a
                // coupon or hit override applies. An element with no box and an ordinary promotion
                // type is always kept. An element whose allowed box has zero products is dropped.
                !((box.isNullOrEmpty().not() || customPromotionTypes.contains(promotionType))
                        && (boxes.contains(box).not() || getProductsCount(it) <= 0))
                        || (promotionType == BOX_COUPONS_PROMOTION_TYPE && hasAnyCoupons())
                        || (it.promotionType == BOX_HIT_PROMOTION_TYPE && hasAnyHits())
            }
    }

    private fun hasAnyHits(): Boolean {
        // Checks the sale view for any row with the hit promotion type.
        return SQLite.selectCountOf()
            .from(ViewSaleInfo::class.java)
            .where(ViewSaleInfo_ViewTable.promotionType.eq("94"))
            .hasData()
    }

    private fun hasAnyCoupons(): Boolean {
        return SQLite.selectCountOf()
                .from(Coupon::class.java)
                .hasData()
    }

    private fun getProductsCount(element: ButtonGridElement): Int {
        // The lock keeps setBox, setPromotionType and the size query together, so another caller
        // cannot swap the box mid-count.
        return synchronized(filters) {
            filters.apply {
                setBox(element.box)
                setPromotionType(element.promotionType)
            }.filterElementsSize().toInt()
        }
    }
}

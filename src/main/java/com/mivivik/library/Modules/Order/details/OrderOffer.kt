/*
 * Classifies an order offer into a delivery status by testing its conditions in a fixed order, so
 * the first match wins. A deleted product comes first, then a zero real count, then a bonus
 * position. Last comes the promo budget check. The private helper decides bonus status from a
 * fixed set of position types or one disabled confirm status.
 */
package com.mivivik.library.Modules.Order.details

import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.Modules.Offer.ConfirmStatusDictionary
import com.mivivik.library.Modules.Offer.ConfirmStatusDictionaryUtil
import com.mivivik.library.Modules.Offer.order.ProductInDelivery

fun OrderOffer.getDeliveryStatus(productIsDeleted: Boolean, order: Order?): ProductInDelivery {
    val confirmStatus = ConfirmStatusDictionaryUtil.getConfirmStatusDictionaryById(confirmStatus)

    return when {
        productIsDeleted -> ProductInDelivery.PRODUCT_DELETED
        // This is an exact float comparison, so only a count of exactly zero matches.
        countReal == 0f -> ProductInDelivery.NO_PRODUCT_IN_DELIVERY
        productIsBonus(this,  confirmStatus) -> ProductInDelivery.BONUS
        else -> {
            // An offer with a null or empty promo budget id is normal, and so is one whose order
            // reports isSourcePhExternal as true. Only the rest count as client budget.
            if (promoBudgetId.isNullOrEmpty() || (order != null && order.isSourcePhExternal()))
                ProductInDelivery.NORMAL
            else
                ProductInDelivery.CLIENT_BUDGET
        }
    }
}

private fun productIsBonus(offer: OrderOffer, confirmStatus: ConfirmStatusDictionary?): Boolean {
    return offer.positionType in listOf("ZGRF", "ZGRX", "ZGRS")
            || confirmStatus == ConfirmStatusDictionary.DISABLED_ZGRF
}

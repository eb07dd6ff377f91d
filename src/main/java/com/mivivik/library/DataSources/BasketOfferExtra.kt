/*
 * The amounts of a basket offer and its group. isDeluxePromotion is true only when groupId is
 * non-empty and groupType is exactly "DLX".
 */
package com.mivivik.library.DataSources

interface BasketOfferExtra {
    var count: Double
    var nettoValue: Double
    var bruttoValue: Double
    val groupId: String?
    val groupType: String?

    companion object {
        fun isDeluxePromotion(basketOfferExtra: BasketOfferExtra) =
                basketOfferExtra.groupId?.isNotEmpty() == true
                        && basketOfferExtra.groupType == "DLX"
    }
}

/*
 * Pairs one promotion condition's target amount and net value with the basket item for the same
 * ware. It can be built from either a SaleConditions or a ViewFairSaleOffer. A null basketItem
 * means the basket has no match.
 */
package com.mivivik.library.Modules.PromotionDetails.conditions

import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.SaleConditions
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer

class ConditionAndItem {
    var targetAmount = 0f
    var nettoValue = 0f
    var basketItem: BasketItem? = null

    constructor(conditions: SaleConditions, basketItem: BasketItem?) {
        nettoValue = conditions.nettoValue
        targetAmount = conditions.targetAmount
        this.basketItem = basketItem
    }

    constructor(fairSaleOffer: ViewFairSaleOffer, basketItem: BasketItem?) {
        nettoValue = fairSaleOffer.nettoValue
        targetAmount = fairSaleOffer.targetAmount
        this.basketItem = basketItem
    }

}

/*
 * Turns a cart list response into basket items. Each item first gets its contractor fields, an
 * edit timestamp and a fresh offer holding only its ware id. Its net and gross values come from
 * the chosen unit price and the stored offer's VAT. The items are changed in place and the same
 * list is returned; a failed response throws IOException.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.basket.CartListResponse
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Utility.Tools

import java.io.IOException
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Date

internal object CartItemsResponseMapper : (CartListResponse) -> List<BasketItem> by { response ->
    response.data?.items?.forEach { item ->
        item.contractorId = DataSource.CONTRACTOR.get()
        item.contractorWithLogin = DataSource.CONTRACTOR_WITH_LOGIN()
        item.lastEditTimestamp = Date().time
        item.offer = OffersModel().also {
            it.wareId = item.wareId
        }
        // budget price applies only with a real budget promotion id
        val price = if (item.budgetPrice == 0.0 ||
                "0" == item.budgetPromotionIdFromServer ||
                "0000000000" == item.budgetPromotionIdFromServer ||
                item.budgetPromotionIdFromServer?.isEmpty() != false) {
            // A null budget promotion id also lands here, because isEmpty() then yields null,
            // which is not false.
            item.nettoPrice
        } else {
            item.budgetPrice
        }
        // Price and count are each rounded to 7 significant digits before multiplying, which
        // removes binary noise: 12.345 becomes 12.34500, times 3 gives 37.03500, which HALF_UP
        // rounds to 37.04.
        item.nettoValue = BigDecimal(price)
                .round(MathContext.DECIMAL32)
                .multiply(BigDecimal(item.count).round(MathContext.DECIMAL32))
                .setScale(2, RoundingMode.HALF_UP)
                .toDouble()
        // The VAT comes from a separate stored-offer lookup, not from the new offer set above, and
        // falls back to 0 when there is no match.
        val offer = OffersModel.findByOfferModel(item.wareId)
        val vat = offer?.vat ?: 0
        item.bruttoValue = Tools.computeBruttoPrice(price, vat, item.count)
    }
    /**
     * The items are already changed even when this branch throws.
     */
    if (response.isSuccess && response.data?.items != null) response.data!!.items!!
    else throw IOException("get Cart Item success = false")
}

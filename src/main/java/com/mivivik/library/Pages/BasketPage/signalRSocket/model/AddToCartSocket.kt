/*
 * Converts a Gson-deserialized add-to-cart socket message into a new BasketItem. The contractor
 * fields come from DataSource, not from the message. Net and gross line values are computed from
 * the chosen unit price and the quantity.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.toSafeDouble
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.math.RoundingMode

data class AddToCartSocket(
    @SerializedName("bonifikata") val bonificate: Float? = null,
    @SerializedName("cena") val price: Double? = null,
    @SerializedName("cenaBudzet") val budgetPrice: Double? = null,
    @SerializedName("kontrahentId") val contractorId: String? = null,
    @SerializedName("lok") val lok: Int? = null,
    @SerializedName("promocjaBudzetowaId") val budgetPromotionId: String? = null,
    @SerializedName("promocjaId") val promotionId: String? = null,
    @SerializedName("towarId") val wareId: String? = null,
    @SerializedName("typ") val type: String? = null,
    @SerializedName("vat") val vat: Int? = null,
    @SerializedName("wartosc") val value: String? = null,
    @SerializedName("wartoscPlus") val valuePlus: String? = null
) {

    fun toBasketItem(old: BasketItem?): BasketItem {
        val item = BasketItem()
        item.wareId = wareId
        item.contractorId = DataSource.CONTRACTOR.get()
        item.contractorWithLogin = DataSource.CONTRACTOR_WITH_LOGIN()
        // Quantity is parsed from the "wartosc" string through toSafeDouble.
        item.count = value.toSafeDouble()
        // A missing price becomes 0.0, which also makes nettoValue 0 unless the budget price is
        // chosen.
        item.nettoPrice = price?.toDouble() ?: 0.0
        item.offer = OffersModel().apply {
            wareId = item.wareId
        }

        item.budgetPrice = budgetPrice?.toDouble() ?: 0.0

        // Budget price applies only with a real budget promotion id and a non-zero budget price
        val price = if (
            this.budgetPromotionId.isNullOrEmpty().not() &&
            this.budgetPromotionId != "0" &&
            this.budgetPromotionId != "0000000000" &&
            item.budgetPrice != 0.0
        ) item.budgetPrice else item.nettoPrice

        // BigDecimal keeps the product exact before rounding to cents, e.g. price 3.335 × count 3
        // = 10.005, which rounds HALF_UP to 10.01.
        item.nettoValue = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(item.count))
            .setScale(2, RoundingMode.HALF_UP).toDouble()

        // A missing VAT rate is treated as 0. The gross value uses the same chosen price, so
        // budget pricing affects both totals.
        val vat = this.vat ?: 0
        item.bruttoValue = Tools.computeBruttoPrice(price, vat, item.count)
        return item
    }
}

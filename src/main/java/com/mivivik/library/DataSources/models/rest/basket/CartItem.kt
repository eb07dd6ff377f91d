/*
 * Maps one cart line between the server's JSON and the local basket model. fromOffersModel fills
 * this item from an offer and returns the same instance, so it can chain into toBasketItem, which
 * builds a new BasketItem and derives its netto value from either the budget price or the plain
 * price.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.toSafeDouble
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Default type code for every new CartItem.
 */
const val TYPE_PIECES = "IloscZam"

open class CartItem {
    @SerializedName("TowarId")
    var wareId: String? = null
    @SerializedName("Cena")
    var price: Double? = null
    @SerializedName("Bonifikata")
    var rebate: Float? = null
    @SerializedName("Typ")
    var type: String? = TYPE_PIECES
    /**
     * Defaults to "0" and, unlike most fields here, is non-null.
     */
    @SerializedName("PromocjaId")
    var promotionId: String = "0"
    @SerializedName("KontrahentId")
    var contactorId: String? = null
    @SerializedName("WartoscPlus")
    var plusValue: String? = "0"
    @SerializedName("PromocjaPakietId")
    var packetPromotionId: String? = null
    @SerializedName("PromocjaBudzetowaId")
    var budgetPromotionId: String? = null
    /**
     * Stays 0.0 until fromOffersModel sets it; toBasketItem copies it unchanged.
     */
    @SerializedName("CenaBudzet")
    var budgetPrice: Double = 0.0
    @SerializedName("GazetkaId")
    var bulletinId: String? = null
    @SerializedName("BanerZrodlo")
    var bannerSource: String? = null
    /**
     * Piece count as text, written by fromOffersModel and read back by toBasketItem.
     */
    @SerializedName("Wartosc")
    var value: String? = null
    @SerializedName("TypRekomendacji")
    var recomendationType: String? = null
    @SerializedName("Fraza")
    var phrase: String? = null
    @SerializedName("Prog")
    var threshold: String? = null
    @SerializedName("BoxZrodlo")
    var boxSource: String? = null
    @SerializedName("Vat")
    var vat: Int? = null
    @SerializedName("targi")
    var fair: String = ""

    open fun fromOffersModel(basketItem: BasketItem?, offersModel: OffersModel, currentPieces: Double): CartItem {
        wareId = offersModel.wareId
        rebate = offersModel.rebate
        vat = offersModel.vat
        budgetPromotionId = offersModel.budgetPromotionId
        price = offersModel.getNettoPrice()
        // A count of 2.0 is stored as "2.0".
        value = currentPieces.toString()

        // Jeśli z koszyka
        if (basketItem != null && basketItem.budgetPrice != 0.0) {
            budgetPrice = basketItem.budgetPrice
        } else {
            // Without a basket item, or when its budget price is zero, the offer's netto price is
            // used as the budget price.
            budgetPrice = offersModel.getNettoPrice()
        }
        // Returns this mutated instance for chaining.
        return this
    }

    open fun toBasketItem(old: BasketItem?): BasketItem {
        val basketItem = BasketItem()
        basketItem.wareId = wareId
        basketItem.contractorId = DataSource.CONTRACTOR.get()
        basketItem.contractorWithLogin = DataSource.CONTRACTOR_WITH_LOGIN()
        // The count is parsed from the text that fromOffersModel wrote into value.
        basketItem.count = this.value.toSafeDouble()
        basketItem.nettoPrice = price ?: 0.0

        // The attached offer carries only the ware id.
        val offerModel = OffersModel()
        offerModel.wareId = basketItem.wareId
        basketItem.offer = offerModel

        val budgetPrice = this.budgetPrice
        basketItem.budgetPrice = budgetPrice

        // TODO co jesli nettoValue sie nie zmieni ale w promocji jest dana budzetowa
        val computedNetto = if (this.budgetPromotionId.let { it != null && it.isNotEmpty() && it != "0" && it != "0000000000" }) {
            // The budget price applies only when budgetPromotionId is non-empty and neither "0"
            // nor "0000000000"; a null id falls back to the netto price.
            basketItem.budgetPrice
        } else {
            basketItem.nettoPrice
        }
        // Both factors are rounded to seven significant digits before multiplying, then to two
        // decimals: netto 1.005 times count 3 gives 3.015000, which becomes 3.02, although the raw
        // double 1.005 sits just below it.
        basketItem.nettoValue = BigDecimal(computedNetto).round(MathContext.DECIMAL32).multiply(BigDecimal(basketItem.count).round(MathContext.DECIMAL32)).setScale(2, RoundingMode.HALF_UP).toDouble()

        // Brutto uses the same chosen netto, with vat taken as 0 when absent.
        basketItem.bruttoValue = Tools.computeBruttoPrice(
                computedNetto,
                vat ?: 0,
                basketItem.count)
        return basketItem
    }
}

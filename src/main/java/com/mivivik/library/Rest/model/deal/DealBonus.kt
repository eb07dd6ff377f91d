/*
 * Holds one deal bonus record deserialized by Gson, with JSON keys mapped to nullable properties
 * for prices, weights, quantities, flags and sent values. Derived properties classify the unit
 * string, and helpers decide whether a counter is blocked and format the unit for display.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class DealBonus(
    //Cena
    @SerializedName("Cena")
    var price: Double?,

    @SerializedName("CenaKorzysc")
    var bonusPrice: Double?,

    @SerializedName("CenaProdukty")
    var productsPrice: Double?,

    @SerializedName("CzyEdycja")
    var isEdit: Boolean?,


    @SerializedName("TrybEdycji")
    var editMode: Boolean?,

    @SerializedName("CzySpelniony")
    var isFullfilled: Boolean?,

    //Czy towar ma być wycofany z oferty
    @SerializedName("CzyWycofanie")
    var isWithdraw: Boolean?,

    //Czy promocja została wysłana
    @SerializedName("CzyWyslana")
    var isSend: Boolean?,

    @SerializedName("IloscOpakowanie")
    var packageAmount: Double?,

    @SerializedName("IloscZatwierdzona")
    var acceptedAmount: Double?,

    //Jednostka miary
    @SerializedName("JednostkaMiary")
    var unit: String?,

    //Maksymalna ilość produktów na jakie obowiązuje oferta
    @SerializedName("MaxIlosc")
    var maxCount: Double?,

    //Maksymalna ilość do ustawienia
    @SerializedName("LimitIlosc")
    var limitCount: Double?,

    @SerializedName("MaxWagaKorzysc")
    var maxWeightBonus: Double?,

    @SerializedName("MinProduktyKG")
    var minProductsKG: Double?,

    @SerializedName("Paczka")
    var packageDeal: Double?,

    @SerializedName("PimUrl")
    var image: String?,

    @SerializedName("PromocjaId")
    var promotionId: String?,

    @SerializedName("TowarId")
    var wareId: String?,

    @SerializedName("TowarNazwa")
    var wareName: String?,

    @SerializedName("VAT")
    var vat: Int?,

    @SerializedName("WagaKorzysc")
    var bonusWeight: Double?,

    @SerializedName("WagaProdukty")
    var productsWeight: Double?,

    @SerializedName("CenaKorzyscWyslana")
    var priceBonusSent: Double?,

    @SerializedName("CenaProduktyWyslana")
    var priceProductsSent: Double?,

    @SerializedName("MinProduktyCena")
    var minProductsPrice: Double?,

    @SerializedName("WagaKorzyscWyslana")
    var weightBonusSent: Double?,

    @SerializedName("WagaProduktyWyslana")
    var weightProductsSent: Double?
) {

    // The comparison ignores case, so "kg" and "KG" both count, and a null unit yields false.
    val isKg: Boolean
        get() = unit.equals("kg", ignoreCase = true)

    val isOPA: Boolean
        get() = unit.equals("opa", ignoreCase = true)

    // Always blocked when expired; otherwise only when isSend is exactly true and editMode exactly
    // false, so a null in either flag leaves it unblocked, e.g. isSend true with editMode null
    // gives false.
    fun counterBlocked(expired: Boolean): Boolean {
        return expired || (isSend == true && editMode == false)
    }

    fun getPrintableUnit(): String {
        // The match is case-sensitive, unlike isKg and isOPA: "SZT" gives "szt." but "szt" falls
        // to the else branch and returns "szt", and a null unit gives an empty string.
        return when(this.unit){
            "SZT" -> "szt."
            "OPA" -> "opa."
            else ->  unit?.toLowerCase() ?: ""
        }
    }
}

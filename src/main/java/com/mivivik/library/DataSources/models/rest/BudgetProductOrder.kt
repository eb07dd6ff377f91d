/*
 * Gson model for one budget order line in a REST response, with each property bound to its JSON
 * key by SerializedName. Every field is nullable, so a missing key leaves it null.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class BudgetProductOrder {
    @SerializedName("CenaNetto")
    var nettoPrice: Double? = null
    @SerializedName("ZamNagId")
    var orderHeaderId: String? = null
    @SerializedName("IloscReal")
    var realizedQuantity: Double? = null
    /**
     * Parsed through DateStringToTimestampAdapter instead of Gson's default handling, so the JSON
     * value lands in a Long.
     */
    @SerializedName("DataZamowienia")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    var orderDate: Long? = null
    @SerializedName("RabatKh")
    var contractorDiscount: Double? = null
    @SerializedName("Wykorzystano")
    var usedBudget: Double? = null
    @SerializedName("Rabat")
    var discount: Double? = null
    @SerializedName("RabatCalkowity")
    var totalDiscount: Double? = null
    @SerializedName("Nazwa")
    var productName: String? = null
    @SerializedName("TowarId")
    var productId: String? = null
    @SerializedName("Ilosc")
    var quantity: Double? = null
    @SerializedName("CenaNettoKartoteka")
    var fileNettoPrice: Double? = null
    @SerializedName("Faktura")
    var invoice: String? = null
    @SerializedName("CenaBudzet")
    var budgetPrice: Double? = null
}

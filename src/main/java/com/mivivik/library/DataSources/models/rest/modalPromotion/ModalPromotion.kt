/*
 * Holds one promotion as Gson reads it from a JSON object, binding each property to the key in its
 * SerializedName annotation. Every property is nullable and defaults to null, so absent keys stay
 * null.
 */
package com.mivivik.library.DataSources.models.rest.modalPromotion

import com.mivivik.library.DataSources.types.SaleType
import com.mivivik.library.Rest.model.hits.DayHit
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin also emits a no-arg constructor that Gson can use;
 * equals and hashCode cover only these parameters.
 */
data class ModalPromotion(
        @SerializedName("PromocjaId") var promotionId: String? = null,
        @SerializedName("TowarId") var productId: String? = null,
        @SerializedName("Nazwa") var name: String? = null,
        @SerializedName("Opis") var description: String? = null,
        @SerializedName("Rodzaj") var kind: String? = null,
        @SerializedName("WazneOd") var dateFrom: String? = null,
        @SerializedName("WazneDo") var dateTo: String? = null,
        @SerializedName("LinkPokaz") var link: String? = null,
        @SerializedName("LinkPokazPromocje") var promotionLink: String? = null,
        @SerializedName("Cena") var pricePackage: Double? = null,
        @SerializedName("CenaNetto") var priceNetto: Double? = null,
        @SerializedName("PromocjaWarunkiId") var promotionConditionsId: String? = null,
        @SerializedName("CenaNettoZaJednDet") var priceNettoForOneDet: Double? = null,
        @SerializedName("CenaNettoZaJednDetTooltip") var priceNettoForOneDetTooltip: Double? = null,
        @SerializedName("HitDnia") var dayHit: DayHit? = null,
        @SerializedName("LimitPromocji") var promotionLimit: String? = null
) : Serializable {

    /**
     * Derived from kind on each read with no backing field, so Gson never writes it and equals
     * ignores it.
     */
    val saleType: SaleType?
        get() = SaleType.forId(this.kind)
}

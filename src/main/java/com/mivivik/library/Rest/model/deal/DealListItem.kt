/*
 * One deal entry that Gson fills from JSON keys and that extends DBFlow's BaseModel. Every date
 * field is read through DateStringToTimestampAdapter into a Long property, and the other fields
 * keep their JSON types. Nearly all fields are nullable. The two freshness flags at the end are
 * not stored; each read asks DealsRepository to classify packetType.
 */
package com.mivivik.library.Rest.model.deal

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.mivivik.library.Modules.Deals.DealsRepository
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

class DealListItem : BaseModel() {

    /**
     * The same adapter sits on all six date fields, so they are parsed one way and not by Gson's
     * default number handling.
     */
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataOd")
    var dateFrom: Long? = null

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataDo")
    var dateTo: Long? = null

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataDeklaracji")
    var declatationDate: Long? = null

    @SerializedName("Opis")
    var description: String? = null

    @SerializedName("Edycja")
    var edition: String? = null

    @SerializedName("Rodzaj")
    var king: String? = null

    @SerializedName("Nazwa")
    var name: String? = null

    @SerializedName("TypPakietu")
    var packetType: Int? = null

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataOdczytania")
    var readDate: Long? = null

    @SerializedName("Status")
    var status: String? = null

    @SerializedName("StatusNazwa")
    var statusName: String? = null

    @SerializedName("Typ")
    var type: String? = null

    @SerializedName("Uzytkownik")
    var user: String? = null

    @SerializedName("UzytkownikId")
    var userId: Int? = null

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("WazneOd")
    var validFrom: Long? = null

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("WazneDo")
    var validTo: Long? = null

    /**
     * This is the only non-null field, with an empty-string default. It stays empty when the JSON
     * omits PromocjaId.
     */
    @SerializedName("PromocjaId")
    var promotionId: String = ""

    /**
     * Starts as true, so an item whose JSON lacks Fresh still counts as fresh.
     */
    @SerializedName("Fresh")
    var fresh: Boolean? = true

    /**
     * Computed on each read and never serialized under a JSON key. packetType is passed as is,
     * null included, and DealsRepository decides the meat types.
     */
    val isFreshMeat: Boolean
        get() = DealsRepository.isMeatType(packetType)

    val isFreshFruit: Boolean
        get() = DealsRepository.isFruitType(packetType)

}

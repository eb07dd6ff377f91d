/*
 * Holds one complaint's header record, which Gson fills by matching each JSON key named in the
 * field annotations. The two date keys, Data and Utworzono, pass through
 * DateStringToTimestampAdapter and are stored as Long; every other key is read as its declared
 * type.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The annotations use the field use-site target so they sit on the backing fields that Gson reads
 * by reflection. Every property is nullable, so a key that is missing from the JSON leaves its
 * property null.
 */
data class ComplaintDetailsHeader (

        @field:JsonAdapter(DateStringToTimestampAdapter::class)
        @field:SerializedName("Data")
        var date: Long?,

        @field:SerializedName("FioraGUID")
        var fioraGUID: Any?,

        @field:SerializedName("KontrahentId")
        var contractorId: String?,

        @field:SerializedName("Makroregion")
        var macroregion: String?,

        @field:SerializedName("Modyfikacja")
        var modyfication: String?,

        @field:SerializedName("NagId")
        var nagId: String?,

        @field:SerializedName("Odbiorca")
        var receiver: String?,

        @field:SerializedName("OddzialOdp")
        var departmentOdp: String?,

        @field:SerializedName("OddzialRej")
        var departmentRej: String?,

        @field:SerializedName("Rodzaj")
        var kind: String?,

        @field:SerializedName("Status")
        var status: String?,

        @field:SerializedName("StatusOpis")
        var statusDescription: String?,

        @field:JsonAdapter(DateStringToTimestampAdapter::class)
        @field:SerializedName("Utworzono")
        var created: Long?,

        @field:SerializedName("Uzytkownik")
        var user: String?,

        @field:SerializedName("DokNagId")
        var docNagId: String?
)

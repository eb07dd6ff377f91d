/*
 * One row of the fresh list, read from JSON by Gson. Four date fields pass through
 * DateStringToTimestampAdapter and arrive as Long timestamps, while the rest stay strings.
 */
package com.mivivik.library.Rest.model.fresh

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * declarationDate has no adapter, so unlike declarationFrom and declarationTo it stays the raw
 * string. Gson sets fields directly, so a key missing from the JSON leaves its property null.
 */
data class FreshItem(
        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DataOdczyt")
        var readDate: Long?,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DataPublikacji")
        var publicationDate: Long?,

        @SerializedName("DeklaracjaData")
        var declarationDate: String?,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DeklaracjaDo")
        var declarationTo: Long?,

        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DeklaracjaOd")
        var declarationFrom: Long?,

        @SerializedName("DeklaracjaUzytkownik")
        var declarationUser: String?,

        @SerializedName("Kod")
        var code: String?,

        @SerializedName("Nazwa")
        var name: String?,

        @SerializedName("StatusNazwa")
        var statusName: String?
) {

}

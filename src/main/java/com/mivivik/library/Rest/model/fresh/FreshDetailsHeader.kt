/*
 * Describes a declaration header as a Gson-mapped data class. It holds read, declaration and
 * promotion dates, the declaring user, a code, a name, a status name and a boolean flag.
 */
package com.mivivik.library.Rest.model.fresh

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class FreshDetailsHeader(
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataOdczyt")
    var readDate: Long?,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DeklaracjaData")
    var declarationDate: Long?,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DeklaracjaOd")
    var declarationFrom: Long?,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DeklaracjaDo")
    var declarationTo: Long?,
    @SerializedName("DeklaracjaUzytkownik")
    var declarationUser: String?,
    @SerializedName("Kod")
    var code: String?,
    @SerializedName("Nazwa")
    var name: String?,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("PromocjaDo")
    var promotionTo: Long?,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("PromocjaOd")
    var promotionFrom: Long?,
    @SerializedName("StatusNazwa")
    var statusName: String?,
    @SerializedName("DeklaracjaWdol")
    var onlyReduce: Boolean?,
)

/*
 * Credit limit record filled by Gson and stored through DBFlow. Date fields are converted by
 * DateStringToTimestampAdapter into Long timestamps, which hasSeasonCreditLimit compares with the
 * current time.
 */
package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

@Suppress("PropertyName")
class CreditLimits: BaseModel() {
    /**
     * Has no SerializedName, so Gson matches it by its own name; it defaults to 0.
     */
    var creditLimitsId = 0L

    @SerializedName("Oddzial")
    var department : String? = null

    @SerializedName("KwotaBlok")
    var blockingQuota = 0.0

    @SerializedName("KontrahentId")
    var contractorId : String? = null

    @SerializedName("PlatnikId")
    var payerId : String? = null

    @SerializedName("StatusBlokady")
    var blockadeStatus = 0 //not sure on how we should handle that

    @SerializedName("BlokadaOpis")
    var blockadeDescription : String? = null

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataOd")
    var dateFrom = 0L

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataDo")
    var dateTo = 0L

    @SerializedName("Limit")
    var limit = 0.0

    @SerializedName("LimitSezonowy")
    var seasonLimit = 0.0

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataOdSezonowego")
    var seasonLimitFrom = 0L

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataDoSezonowego")
    var seasonLimitTo = 0L

    @SerializedName("LimitPozostaly")
    var remainingLimit = 0.0

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("Modyfikacja")
    var modification = 0L

    /**
     * Returns true only when seasonLimit is non-zero and the current time lies within
     * seasonLimitFrom to seasonLimitTo, with both ends inclusive. With the default 0 bounds, now
     * <= 0 fails for any current time, so the result is false.
     */
    fun hasSeasonCreditLimit() : Boolean{
        val now = System.currentTimeMillis()
        return seasonLimit != 0.0 && seasonLimitFrom <= now && now <= seasonLimitTo
    }
}

/*
 * Maps one day-hit offer from JSON through the keys in @SerializedName and extends DBFlow's
 * BaseModel; it holds data only.
 */
package com.mivivik.library.Rest.model.hits

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * All parameters default to null, so Kotlin also emits a no-argument constructor and missing keys
 * stay null; DataDo passes through DateStringToTimestampAdapter and is kept as a Long, not as
 * text.
 */
data class DayHit(
    @SerializedName("CenaNetto")
    var hitNettoPrice: Double? = null,

    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("DataDo")
    var hitDateTo: Long? = null,
    @SerializedName("NazwaPromocji")
    var hitPromotionName: String? = null,
    @SerializedName("Opis")
    var hitDescription: String? = null,
    @SerializedName("PromocjaHitDniaId")
    var hitPromotionId: String? = null,
    @SerializedName("Stan")
    var hitState: String? = null,
    @SerializedName("TowarId")
    var hitProductId: String? = null,

    @SerializedName("LimitKontrahenta")
    var hitShopLimitAmount: Double? = null,

    @SerializedName("JednostkaMiary")
    var hitShopLimitUnit: String? = null


) : BaseModel() {

}

/*
 * Holds one delivery's gross total, delivery time text and realization date, filled by Gson and
 * persistable through the DBFlow BaseModel it extends.
 */
package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * primaryKey is transient, so Gson neither reads nor writes it. RealizationDate arrives as a
 * string that DateStringToTimestampAdapter turns into a Long.
 */
@Suppress("PropertyName")
data class ClosestDelivery(
        @Transient
        var primaryKey: Int = 0,
        @SerializedName("TotalGross")
        var brutto : Double? = null,
        @SerializedName("DeliveryTime")
        var deliveryTime: String? = null,
        @SerializedName("RealizationDate")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        var dateRealization : Long? = null
) : BaseModel()

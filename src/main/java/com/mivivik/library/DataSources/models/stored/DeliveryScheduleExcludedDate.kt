/*
 * Persists a date that is excluded from the delivery schedule, one row per date, using DBFlow.
 * Gson reads it from the JSON field "Data" through DateDeliveryTimestampAdapter and stores it as a
 * Long.
 */
package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.models.adapters.DateDeliveryTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(
    name = "deliveryScheduleExcludedDates",
    database = DB::class
)
class DeliveryScheduleExcludedDate : BaseModel() {
    /**
     * The date itself is the primary key, so saving the same value again updates the existing row
     * instead of adding a second one.
     */
    @PrimaryKey
    @Column
    @SerializedName("Data")
    @JsonAdapter(DateDeliveryTimestampAdapter::class)
    var date: Long? = null
}

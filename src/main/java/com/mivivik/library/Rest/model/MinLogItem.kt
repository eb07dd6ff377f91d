/*
 * Carries one logistic-minimum entry that Gson fills from the JSON keys named in the
 * SerializedName annotations, with every mapped value nullable.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Gson skips the transient id and orderFromApi, so after parsing both stay 0 until set in code.
 */
data class MinLogItem(
        @Transient var id: Long = 0,
        @SerializedName("AssortmentName")
        var assortmentName: String? = null,
        @SerializedName("AssortmentNumber")
        var assortmentNumber: Int? = null,
        @SerializedName("LogisticMinimum")
        var logisticMinimum: Double? = null,
        @SerializedName("MissingToMinimum")
        var missingToMinimum: Double? = null,
        @SerializedName("NextDeliveryValue")
        var nextDeliveryValue: Double? = null,
        @Transient var orderFromApi: Int = 0,
        @SerializedName("Department")
        var department: String? = null
) : BaseModel()

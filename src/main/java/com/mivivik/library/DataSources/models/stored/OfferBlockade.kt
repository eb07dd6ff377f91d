/*
 * DBFlow table with one row per ware id, read by Gson from "TowarId". The key is the only column.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(name = "offer_blockade", database = DB::class)
data class OfferBlockade (
    @PrimaryKey
    @SerializedName("TowarId")
    var wareId: String = "",
) : BaseModel()

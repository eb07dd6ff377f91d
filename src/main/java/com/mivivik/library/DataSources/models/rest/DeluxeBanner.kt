/*
 * Holds one banner record that Gson parses from JSON. The two date strings become Long timestamps
 * through DateStringToTimestampAdapter. Every property is nullable, and each JSON key is given by
 * its SerializedName.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by SerializedName, not by position, so reordering these constructor
 * parameters does not change parsing.
 */
data class DeluxeBanner(
        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DataDo")
        var dateTo : Long?,
        @JsonAdapter(DateStringToTimestampAdapter::class)
        @SerializedName("DataOd")
        var dateFrom : Long?,
        @SerializedName("Deeplink")
        var deeplink : String?,
        @SerializedName("Id")
        var id : Int?,
        @SerializedName("ImageUrl")
        var imageUrl : String?,
        @SerializedName("KontrahentId")
        var contractoriId : String?,
        @SerializedName("RodzajFiltr")
        var filterKind : String?,
        @SerializedName("Slot")
        var slot : String?,
        @SerializedName("WartoscFiltra")
        var filterValue : String?,
        @SerializedName("Nazwa")
        var name : String?)

/*
 * Complaint categories as the server's Type strings; Gson maps each by its SerializedName.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * number repeats the wire string of each constant.
 */
enum class ComplaintTypeEnum(var number: String) {
    @SerializedName("CENA")
    PRICE("CENA"),
    @SerializedName("ILOSC")
    COUNT("ILOSC"),
    @SerializedName("INNE")
    OTHER("INNE")
}

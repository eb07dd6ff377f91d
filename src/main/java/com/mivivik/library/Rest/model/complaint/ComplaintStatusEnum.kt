/*
 * Lists complaint statuses; each SerializedName lets Gson map that exact label to its constant,
 * and value holds the same label.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

enum class ComplaintStatusEnum(val value: String) {
    @SerializedName("Uwzględniona")
    ACCEPTED("Uwzględniona"),

    @SerializedName("Nieuwzględniona")
    NOT_ACCEPTED("Nieuwzględniona"),

    @SerializedName("Oczekująca na decyzję")
    WAITING("Oczekująca na decyzję")

}

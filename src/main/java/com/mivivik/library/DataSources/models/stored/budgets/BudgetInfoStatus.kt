/*
 * Budget status for a contractor, read from JSON by Gson, with each key matched in its capitalised
 * form or, through alternate, with a lowercase first letter. DateStringToTimestampAdapter turns
 * the date strings into Long timestamps. Equality and hashing use only the id, contractor, budget
 * and used fields.
 */
package com.mivivik.library.DataSources.models.stored.budgets

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

class BudgetInfoStatus : BaseModel() {

    /**
     * alternate only widens which JSON key can fill this field; serialization still writes the
     * capitalised name.
     */
    @SerializedName(value = "BudzetId", alternate = ["budzetId"])
    var budgetId: String? = null

    @SerializedName(value = "KontrahentId", alternate = ["kontrahentId"])
    var contractorId: String? = null

    @SerializedName(value = "Budzet", alternate = ["budzet"])
    var budget: Double? = null

    @SerializedName(value = "Wykorzystano", alternate = ["wykorzystano"])
    var used: Double? = null

    @SerializedName(value = "Koszyk", alternate = ["koszyk"])
    var cart: Double? = null

    @SerializedName(value = "Pozostalo", alternate = ["pozostalo"])
    var left: Double? = null

    @SerializedName(value = "PozostaloPoOdjeciuWartosci", alternate = ["pozostaloPoOdjeciuWartosci"])
    var leftAfterSubValue: Double? = null

    @SerializedName(value = "Procent", alternate = [""])
    var percent: Double? = null

    @SerializedName(value = "DataOd", alternate = ["dataOd"])
    @JsonAdapter(DateStringToTimestampAdapter::class)
    var dateFrom: Long? = null

    @SerializedName(value = "DataDo", alternate = ["dataDo"])
    @JsonAdapter(DateStringToTimestampAdapter::class)
    var dateTo: Long? = null

    /**
     * cart, left, leftAfterSubValue, percent and the dates are ignored, so two statuses that
     * differ only in those fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetInfoStatus) return false
        if (budgetId != other.budgetId) return false
        if (contractorId != other.contractorId) return false
        if (budget != other.budget) return false
        if (used != other.used) return false
        return true
    }

    /**
     * Combines the same four fields in the same order as equals, with each null contributing 0, so
     * equal objects get the same hash.
     */
    override fun hashCode(): Int {
        var result = budgetId?.hashCode() ?: 0
        result = 31 * result + (contractorId?.hashCode() ?: 0)
        result = 31 * result + (budget?.hashCode() ?: 0)
        result = 31 * result + (used?.hashCode() ?: 0)
        return result
    }
}

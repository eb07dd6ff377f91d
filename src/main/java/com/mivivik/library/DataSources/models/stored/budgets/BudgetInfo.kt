/*
 * Budget record read from JSON by Gson under the keys given in @SerializedName, with the two date
 * strings turned into Long timestamps by DateStringToTimestampAdapter. Equality and hashing
 * consider only the id and the budget amount.
 */
package com.mivivik.library.DataSources.models.stored.budgets

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

class BudgetInfo : BaseModel() {

    @SerializedName("BudzetId")
    var budgetId: String? = null

    @SerializedName("BudzetCalkowity")
    var totalBudget: Double? = null

    @SerializedName("BudzetWykorzystany")
    var usedBudget: Double? = null

    @SerializedName("BudzetPozostaly")
    var budgetLeft: Double? = null

    @SerializedName("BudzetPoprzedni")
    var prevBudget: Double? = null

    @SerializedName("Budzet")
    var budget: Double? = null


    @SerializedName("DataOd")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    var dateFrom: Long? = null

    @SerializedName("DataDo")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    var dateTo: Long? = null

    /**
     * Records that differ only in the used, left or previous budget, or in their dates, count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetInfo) return false
        if (budgetId != other.budgetId) return false
        if (budget != other.budget) return false
        return true

    }

    /**
     * Hashes the same two fields as equals, and with both null the result is 0.
     */
    override fun hashCode(): Int {
        var result = budgetId?.hashCode() ?: 0
        result = 31 * result + (budget?.hashCode() ?: 0)
        return result
    }
}

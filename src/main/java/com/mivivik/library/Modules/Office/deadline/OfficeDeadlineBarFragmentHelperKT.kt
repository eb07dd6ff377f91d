/*
 * Decides which assortment type ids and departments an order or logistic-minimum lookup should use
 * for the current contractor. When the contractor is flagged as fresh SAP and the type is a fresh
 * one, the single type is widened to the whole fresh group, or swapped for the one fresh type used
 * for minimum checks. Otherwise the type passes through unchanged. getMinLog chains these steps:
 * it picks the type, gathers the departments that offer it, then reads one logistic minimum row.
 */
package com.mivivik.library.Modules.Office.deadline

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.query.model.StringQuery
import com.mivivik.library.DataSources.models.stored.Assortment
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.models.stored.LogisticMinimum
import com.mivivik.library.DataSources.models.stored.LogisticMinimum_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.Singletons.User.User
import com.inverce.mod.core.Log
import com.inverce.mod.core.verification.Conditions
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Returns each distinct executing branch among the current contractor's offers whose second offer
 * type is in the given list, and drops null or empty names.
 */
fun getDepartments(assortmentTypes: List<Int>): List<String> {
    val query = SQLite.select(OffersModel_Table.executingBranch.distinct().`as`("value"))
            .from(OffersModel::class.java)
            .where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
            .and(OffersModel_Table.offerTypeSecond.`in`(assortmentTypes))

    Log.v("Assortment", "departments query ${query.query}")

    return query.queryCustomList(StringQuery::class.java)
            .map { it.value }
            .filter { Conditions.notNullOrEmpty(it) }
            .toList()
}

/**
 * A null type yields an empty list. For example, type 5 with addAssortment2 true and no fresh
 * match gives [5, 2].
 */
fun getAssortmentsIdsForBasket(assortmentType: Long?, addAssortment2: Boolean?): List<Int> {
    val typeInt = assortmentType?.toInt() ?: return emptyList()

    return when {
        isFreshContractorAndType(typeInt) -> Assortment.FRESH_TYPES
        addAssortment2 == true -> listOf(typeInt, 2)
        else -> listOf(typeInt)
    }
}

fun getAssortmentsIdsForMinLogQuery(assortmentType: Long?): Int? {
    val typeInt = assortmentType?.toInt() ?: return null

    return if (isFreshContractorAndType(typeInt)) {
        Assortment.FRESH_TYPE_TO_CHECK_MIN_LOG
    } else typeInt
}

/**
 * querySingle returns the first matching row or null, so callers must handle a missing minimum as
 * well as a null type.
 */
fun getMinLog(assortmentType: Long?): LogisticMinimum? {
    val typeInt = assortmentType?.toInt() ?: return null

    val assortmentTypeForSapAssortment = getAssortmentsIdsForMinLogQuery(assortmentType)
    val departments = if (isFreshContractorAndType(typeInt)) {
        getDepartments(Assortment.FRESH_TYPES)
    } else getDepartments(listOf(typeInt))

    Log.v("Assortment", "departments $departments")

    // ECM users get the contractor's minimum without type and department filtering
    val query = SQLite.select()
        .from(LogisticMinimum::class.java)
        .where(LogisticMinimum_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
        .apply {
            if (!User.getInstance().isEcm) {
                and(LogisticMinimum_Table.offerType.eq(assortmentTypeForSapAssortment))
                and(LogisticMinimum_Table.department.`in`(departments))
            }

        }
    Log.v("Assortment", "query: ${query.query}")
    return query.querySingle()
}

/**
 * Both conditions are needed: a fresh type from a contractor that is not fresh SAP is treated like
 * any other type.
 */
fun isFreshContractorAndType(typeInt: Int): Boolean {
    val isFreshContractor = Contractor.current()?.isFreshSAP == true
    return isFreshContractor && Assortment.isFreshType(typeInt)
}

/**
 * Two nulls count as unchanged; a null against a value counts as changed.
 */
fun checkIfAssortmentChanged(old: Long?, l: Long?): Boolean {
    return old != l
}

/**
 * Falls back to an empty string when the assortment or its name is null.
 */
fun getAssortmentNameConsideringFresh(assortment: Assortment?): String {
    val isFreshSAP = Contractor.current()?.isFreshSAP
    return if (isFreshSAP == true && assortment?.isFreshType == true) {
        Assortment.FRESH_TYPE_NAME
    } else assortment?.name.orEmpty()
}

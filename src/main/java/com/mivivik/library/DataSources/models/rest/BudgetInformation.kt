/*
 * Stores budget information as a DBFlow table row keyed by budgetId and answers whether today
 * falls inside its lose window or its recently-updated window. The companion's queries load a row
 * by id or the first row found, and return null when none exists. Both instance checks pass their
 * date pair to isDateBetween, which compares it with the device's current time. Each check returns
 * false instead of throwing when the id is empty or a needed field is null, so the !! calls run
 * only on fields that were just checked.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

import java.util.Calendar

@Table(name = "BudgetInformation", database = DB::class)
data class BudgetInformation(

        @PrimaryKey
        var budgetId: String? = null,

        @Column
        var amountToLose: Double? = null,
        @Column
        var budgetLoseDateFrom: Long? = null,
        @Column
        var budgetLoseDateTo: Long? = null,

        @Column
        var budgetRecentlyUpdateDateFrom: Long? = null,
        @Column
        var budgetRecentlyUpdateDateTo: Long? = null,

        @Column
        var daysToLose: Int? = null,

        @Column
        var textBudgetToLose: String? = null

) : BaseModel() {

        /**
         * Only the id is checked, so a row with an id but no dates still counts as non-null.
         */
        fun isBudgetInformationNull() = budgetId.isNullOrEmpty()

        fun isBudgetLoseInfo() = when {
                // amountToLose must be present, but its value plays no part in the date test.
                budgetId.isNullOrEmpty() || amountToLose == null || budgetLoseDateFrom == null || budgetLoseDateTo == null -> false
                else -> isDateBetween(budgetLoseDateFrom!!, budgetLoseDateTo!!)
        }

        /**
         * Unlike the lose check, this one does not need amountToLose.
         */
        fun isBudgetRecentlyUpdated() = when {
                budgetId.isNullOrEmpty() || budgetRecentlyUpdateDateFrom == null || budgetRecentlyUpdateDateTo == null -> false
                else -> isDateBetween(budgetRecentlyUpdateDateFrom!!, budgetRecentlyUpdateDateTo!!)
        }

        companion object {
                /**
                 * querySingle yields null when no row has this id.
                 */
                fun getBudgetInformation(budgetId: String): BudgetInformation? = SQLite.select()
                        .from(BudgetInformation::class.java)
                        .where(BudgetInformation_Table.budgetId.eq(budgetId))
                        .querySingle()

                /**
                 * With no ordering clause, this query does not fix which row comes back. It
                 * returns null on an empty table.
                 */
                fun getBudgetInformation(): BudgetInformation? = SQLite.select()
                        .from(BudgetInformation::class.java)
                        .limit(1)
                        .querySingle()

                // True when today lies strictly between the two dates or falls on the same calendar day as either of them
                fun isDateBetween(date1: Long, date2: Long): Boolean {
                        // All three calendars use the device's default time zone, so the day
                        // comparisons below follow that zone.
                        val today = Calendar.getInstance()
                        val from = Calendar.getInstance().apply { timeInMillis = date1 }
                        val to = Calendar.getInstance().apply { timeInMillis = date2 }

                        // Day, month and year are compared, and MONTH is 0-based, so day 5 of
                        // month 2 matches only in the same year.
                        val todayYearValue = today[Calendar.YEAR]
                        val todayDayValue = today[Calendar.DAY_OF_MONTH]
                        val todayMonthValue = today[Calendar.MONTH]
                        val toDayValue = to[Calendar.DAY_OF_MONTH]
                        val toMonthValue = to[Calendar.MONTH]
                        val fromDayValue = from[Calendar.DAY_OF_MONTH]
                        val fromMonthValue = from[Calendar.MONTH]

                        // Example: from is March 1 10:00 and to is March 10 10:00, with now at
                        // March 10 18:00. Now is after to, so the range test fails, but it matches
                        // to's calendar day, so the result is true. If from is later than to, only
                        // the two day matches can succeed.
                        return today.before(to) && today.after(from) || todayYearValue == to[Calendar.YEAR] && todayMonthValue == toMonthValue && todayDayValue == toDayValue || todayYearValue == from[Calendar.YEAR] && todayMonthValue == fromMonthValue && todayDayValue == fromDayValue

                }
        }
}

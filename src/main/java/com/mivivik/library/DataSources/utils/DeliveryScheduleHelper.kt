/*
 * Finds the next delivery schedule a contractor can still order for, scanning up to 31 days
 * forward from a given moment. Candidate schedules are loaded from the local database by
 * getAllSchedules and can be narrowed to a set of allowed schedule ids. Each day is then tested
 * against excluded dates, validity ranges, replacement rules, weekday and order lead time. The
 * public overloads differ in which contractor and offer numbers they pass, whether the cut-off is
 * deadLineHour or endHour, and whether the id filter applies.
 */
package com.mivivik.library.DataSources.utils

import android.text.TextUtils
import com.annimon.stream.Stream
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.DeliverySchedule
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleExcludedDate
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleWithDate
import com.mivivik.library.DataSources.models.stored.DeliverySchedule_Table
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.Util
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.max

object DeliveryScheduleHelper {
    /**
     * Uses the current contractor, no offer-number filter and the deadline hour; the id filter is
     * skipped for ECM users.
     */
    fun nextScheduleForCurrentContractor(time: Long): DeliveryScheduleWithDate {
        return nextScheduleForAssortment(time, DataSource.CONTRACTOR.get(), null, true, !User.getInstance().isEcm)
    }

    /**
     * Restricts the search to the assortment's offer type and applies the id filter.
     */
    fun nextScheduleForAssortment(time: Long, assortment: ViewAssortmentAndBranch, contractorId: String): DeliveryScheduleWithDate {
        return nextScheduleForAssortment(time, contractorId, listOf(assortment.offerType.toString()), true, true)
    }

    /**
     * Compares today's cut-off against endHour rather than deadLineHour.
     */
    fun nextScheduleForAssortment(time: Long, assortment: String): DeliveryScheduleWithDate {
        return nextScheduleForAssortment(time, DataSource.CONTRACTOR.get(), listOf(assortment), false, true)
    }

    /**
     * Scans days inc = 0..30 from midnight of timeNow and returns the first matching schedule. If
     * nothing matches in that window, the result has a null schedule and 0.
     */
    fun nextScheduleForAssortment(timeNow: Long, contractorId: String, assortments: List<String>?, useDeadlineHourInstead: Boolean, filterByDepartment: Boolean): DeliveryScheduleWithDate {
        var filteredSchedules = getAllSchedules(contractorId, assortments)
        if (filterByDepartment) {
            // For another contractor the allowed ids come from the offer join. For the current one
            // they come from the stored comma-separated list, where a null string gives an empty
            // list.
            val department = if (DataSource.CONTRACTOR.get() != contractorId) {
                getAllowedDepartments(contractorId)
            } else {
                val departmentsStr = DataSource.DELIVERY_SCHEDULES_DEPARTMENTS.get()
                TextUtils.split(departmentsStr ?: "", ",").toList()
            }

            // An empty allowed list drops every schedule, so the scan ends with the empty result.
            filteredSchedules = filteredSchedules.filter { department.isNotEmpty() && department.contains(it.deliveryScheduleId.toString()) }
        }

        val excludedDates = getExcludedDates()

        val scheduleStartDate = GregorianCalendar()
        // Midnight is needed because the validity ranges and the excluded-date check read this
        // calendar's moment.
        scheduleStartDate.firstDayOfWeek = Calendar.MONDAY
        scheduleStartDate.time = Date(timeNow)
        scheduleStartDate[Calendar.HOUR_OF_DAY] = 0
        scheduleStartDate[Calendar.MINUTE] = 0
        scheduleStartDate[Calendar.SECOND] = 0
        scheduleStartDate[Calendar.MILLISECOND] = 0

        val dateFormatStr = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Excluded dates are matched by their dd.MM.yyyy text, so only the calendar day counts,
        // not the time of day.
        val excludedDatesStr = excludedDates.map { it.toDateString(dateFormatStr) }

        val dateFormatTimeStr = SimpleDateFormat("HHmmss", Locale.getDefault())
        // This is the current time as HHmmss text. The digits are fixed-width, so comparing it as
        // a string with deadLineHour or endHour orders times correctly; e.g. "140000" > "093000".
        val timeNowStr = dateFormatTimeStr.format(Date(timeNow))

        for (inc in 0..30) {
            val currentDate = scheduleStartDate.time

            // skip DeliverySchedule on that day when this is set in ExcludedDates
            if (excludedDatesStr.contains(currentDate.time.toDateString(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())))) {
                scheduleStartDate.add(Calendar.DAY_OF_MONTH, 1) // plus one day and loop continues...
                continue
            }

            val dayOfWeek = scheduleStartDate[Calendar.DAY_OF_WEEK]

            fun getDayNumber(): Int {
                val mondaySevenDaysWeek = dayOfWeek - Calendar.MONDAY
                // Maps Calendar weekdays to 1 for Monday through 7 for Sunday. E.g. Sunday: (1 - 2
                // + 7) % 7 + 1 = 7; Monday: (0 + 7) % 7 + 1 = 1.
                return (mondaySevenDaysWeek + 7) % 7 + 1
            }

            val currentDayOfWeek = getDayNumber()
            // Replacement runs before the weekday filter. So an offer number with any valid entry
            // whose defaultData is empty hides all its entries with non-empty defaultData on every
            // weekday for this date. The stable sort then prefers empty defaultData and keeps the
            // query's day and deadline order.
            val filteredDate = filteredSchedules
                    .filter(getFilterPredicate(scheduleStartDate))
                    .toMutableList().also { removeToReplace(it) }
                    .filter { currentDayOfWeek == it.day }
                    .filter {
                        // The lead time orderBeforeDays is at least 1. A schedule passes when inc
                        // is past orderBeforeDays - 1, or equal to it with the cut-off still later
                        // than now. E.g. with orderBeforeDays 2 it fails at inc 0, needs the
                        // cut-off after now at inc 1, and passes from inc 2.
                        val orderBeforeDays = max(1, it.orderBeforeDays)
                        orderBeforeDays - 1 < inc
                                || orderBeforeDays - 1 == inc && (if (useDeadlineHourInstead) it.deadLineHour else it.endHour) > timeNowStr
                    }
                    .sortedBy { it.defaultData != "" }
                    .firstOrNull()

            if (filteredDate != null) {
                val orderBeforeDays = max(1, filteredDate.orderBeforeDays)
                val deadLineHour = filteredDate.deadLineHour
                // setTimeFromDeadline mutates scheduleStartDate, so this is the matched day at its
                // deadline, and the next step shifts that same calendar.
                val lastDate = setTimeFromDeadline(scheduleStartDate, deadLineHour).time.time
                // Moves back orderBeforeDays - 1 days. E.g. a Thursday match with orderBeforeDays
                // 3 and deadline 140000 gives Thursday 14:00:00 and Tuesday 14:00:00. The
                // lead-time filter keeps the shifted day no earlier than the start day.
                scheduleStartDate.add(Calendar.DAY_OF_MONTH, (orderBeforeDays - 1) * -1)
                return DeliveryScheduleWithDate(filteredDate, lastDate, scheduleStartDate.time.time)
            } else scheduleStartDate.add(Calendar.DAY_OF_MONTH, 1) // plus one day and loop continues...
        }
        return DeliveryScheduleWithDate(null, 0)
    }

    /**
     * Removes entries with non-empty defaultData when the same offerNumber also has an entry with
     * empty defaultData in the list. Candidates are collected first, so the list is not changed
     * while it is scanned.
     */
    private fun removeToReplace(list: MutableList<DeliverySchedule>) {
        list.filter { schedule ->
            schedule.defaultData != ""
                    && list.any { isReplaced -> isReplaced.offerNumber == schedule.offerNumber && isReplaced.defaultData == "" }
        }.forEach { list.remove(it) }
    }

    /**
     * Writes the HHmmss digits of deadLineHour into the calendar in place and returns that same
     * calendar. A string shorter than six characters makes substring throw.
     */
    private fun setTimeFromDeadline(cal: Calendar, deadLineHour: String): Calendar {
        cal[Calendar.HOUR_OF_DAY] = deadLineHour.subInt(0, 2)
        cal[Calendar.MINUTE] = deadLineHour.subInt(2, 2)
        cal[Calendar.SECOND] = deadLineHour.subInt(4, 2)
        return cal
    }

    /**
     * The lambda reads the calendar each time it runs, so it sees the day the loop has reached. A
     * schedule passes if validFromDate is the repeat marker or the day lies in [validFromDate,
     * validToDate).
     */
    private fun getFilterPredicate(date: Calendar): (DeliverySchedule) -> Boolean {
        return {
            it.validFromDate == DeliverySchedule.REPEAT_DATE
                    || (it.validToDate > date.time.time
                    && it.validFromDate <= date.time.time)
        }
    }

    fun getExcludedDates(): List<Long> {
        // Loads every excluded-date row, for any contractor, and drops rows without a date.
        val dates: List<DeliveryScheduleExcludedDate> = SQLite.select().from(DeliveryScheduleExcludedDate::class.java).queryList()
        return dates.mapNotNull { it.date }
    }

    /**
     * returns all delivery schedules for specified contractorId, deadLineHour and endHour cannot be null and result is
     * sorted so empty [DeliverySchedule.defaultData] is on first place
     */
    private fun getAllSchedules(contractorId: String, orderTypes: List<String>?): List<DeliverySchedule> {
        var selectQuery = SQLite
                .select()
                .from(DeliverySchedule::class.java)
                .where(DeliverySchedule_Table.contractorId.eq(contractorId))
                .and(DeliverySchedule_Table.deadLineHour.isNotNull)
                .and(DeliverySchedule_Table.endHour.isNotNull)

        // A null or empty orderTypes list leaves offer numbers unfiltered.
        if (Util.nullOrEmpty(orderTypes).not()) {
            selectQuery = selectQuery.and(DeliverySchedule_Table.offerNumber.`in`(orderTypes!!))
        }

        return selectQuery
                .orderBy(
                        OrderBy
                                .fromString(
                                        SQLite
                                                .caseWhen<Int>(DeliverySchedule_Table.defaultData.eq(""))
                                                .then(0)
                                                ._else(1)
                                                .end()
                                                .query
                                )
                )
                .orderBy(DeliverySchedule_Table.day, true)
                .orderBy(DeliverySchedule_Table.deadLineHour, true)
                .queryList()
    }

    @JvmStatic
    fun getAllowedDepartments(contractorId: String): List<String> {
        // Matches schedules to offers whose offerTypeSecond equals the schedule's offerNumberInt
        // and whose executingBranch equals the schedule's department.
        val clause = OperatorGroup.clause()
                .and(DeliverySchedule_Table.offerNumberInt.withTable().eq(ViewOffersModel_ViewTable.offerTypeSecond.withTable()))
                .and(DeliverySchedule_Table.department.withTable().eq(ViewOffersModel_ViewTable.executingBranch.withTable()))

        val list = SQLite.select(DB.star(DeliverySchedule::class.java))
                .from(DeliverySchedule::class.java)
                .innerJoin(ViewOffersModel::class.java).on(clause)
                .where(DeliverySchedule_Table.contractorId.withTable().eq(contractorId))
                .groupBy(DeliverySchedule_Table.deliveryScheduleId.withTable())
                .queryList()
        // Grouping by deliveryScheduleId removes duplicates from the join. The returned strings
        // are schedule ids, which the caller matches against deliveryScheduleId.
        return Stream.of(list).map { it.deliveryScheduleId.toString() }.toList()
    }

    /**
     * Parses a fixed-position slice, passing 0 as the fallback to Tools.MathEx.parseInt.
     */
    private fun String.subInt(from: Int, length: Int): Int {
        val str = this.substring(from, from + length)
        return Tools.MathEx.parseInt(str, 0)
    }
}

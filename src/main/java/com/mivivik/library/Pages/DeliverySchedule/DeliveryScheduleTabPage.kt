/*
 * Builds the deliveries for one week from a schedule list. Each entry gets a timestamp inside the
 * week of startCalendar. Entries are grouped by offer number. In a group, entries with an empty
 * defaultData override the others whose timestamps fall in their validity range. The result is
 * then narrowed to an optional weekday and stripped of excluded dates.
 */
package com.mivivik.library.Pages.DeliverySchedule

import com.mivivik.library.DataSources.models.stored.DeliverySchedule
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleWithDate
import com.mivivik.library.DataSources.utils.DeliveryScheduleHelper
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun filterDeliveries(
    allDeliveries: List<DeliverySchedule>,
    startCalendar: Calendar,
    day: Int?
): List<DeliverySchedule> {
    // Excluded dates and timestamps are both turned into day strings, so matching ignores the time
    // of day.
    val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val excluded = DeliveryScheduleHelper.getExcludedDates().map { it.toDateString(sdf) }
    // The clone keeps the caller's calendar unchanged. One instance is reused, which works because
    // timeInMillis is read right after each set.
    val date = startCalendar.clone() as Calendar
    // Calendar counts SUNDAY as 1, so day 0 maps to Sunday and day 2 maps to DAY_OF_WEEK 3, which
    // is Tuesday.
    var firstWeek = allDeliveries.map { delivery ->
        date.set(Calendar.DAY_OF_WEEK, delivery.day + 1)
        DeliveryScheduleWithDate(delivery, date.timeInMillis)
    }.groupBy {
        it.deliverySchedule?.offerNumber
    }.map { data ->
        val defaultSchedules = data.value.filter { item -> item.deliverySchedule?.defaultData == "" }
        if (defaultSchedules.isNotEmpty()) {
            val noDefault = data.value.filter { item -> item.deliverySchedule?.defaultData != "" }
            ArrayList(defaultSchedules).apply {
                // Entries with an empty defaultData come first in their group. Any other entry
                // dated inside one of their ranges is dropped.
                addAll(noDefault.filter { !it.isInReplacementRange(defaultSchedules) })
            }
        } else {
            data.value
        }
    }.flatten()
    if (day != null) {
        firstWeek = firstWeek.filter {
            it.deliverySchedule?.day == day
        }
    }

    return firstWeek.filter {
        !excluded.contains(
            it.timestamp.toDateString(
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            )
        )
    }.mapNotNull { it.deliverySchedule }
}

/**
 * A timestamp matches if it lies in any schedule's half-open range [validFromDate, validToDate).
 * Schedules that are null are skipped.
 */
private fun DeliveryScheduleWithDate.isInReplacementRange(replacementSchedules: List<DeliveryScheduleWithDate>): Boolean {
    val itemTimestamp = timestamp
    replacementSchedules.forEach { replacementSchedule ->
        replacementSchedule.deliverySchedule?.let {
            if (itemTimestamp >= it.validFromDate && itemTimestamp < it.validToDate) {
                return true
            }
        }
    }
    return false
}

/*
 * Offers a single-choice list of day-range options taken from SpecialFilter titles. It drops any
 * option whose title digits form a day count listed in filterDaysDisabled. addDays shifts a date
 * by whole days.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode
import com.mivivik.library.R
import com.mivivik.library.str
import java.sql.Date
import java.util.Calendar

class ShelfPriceFilter(private val filterDaysDisabled: List<Int>?) : BaseFilter<String>(FilteringMode.Single,
        SpecialFilter.values().filterNot {
            /**
             * The digits of the formatted title are joined and parsed. For example, a title whose
             * only digits are "14" parses to 14 and is dropped when 14 is disabled, and a title
             * with no digits parses to null and is always kept.
             */
            filterDaysDisabled?.any { dayValue ->
                dayValue == it.title.filter { char -> char.isDigit() }.toIntOrNull()
            } ?: false
        }.map {
            it.title
        }) {

    // Each title is formatted once from a string resource when the enum is first loaded.
    enum class SpecialFilter(var title: String) {
        DAYS_7(str(R.string.shelf_price_filter_x_days, LAST_7_DAYS_VALUE)),
        DAYS_14(str(R.string.shelf_price_filter_x_days, LAST_14_DAYS_VALUE)),
        DAYS_XX(str(R.string.shelf_price_filter_x_days, PLUS_MINUS_INPUT_TEXT)) // wybrane
    }

    override val size: Int
        get() = super.size

    companion object {
        const val LAST_7_DAYS_VALUE = 7
        const val LAST_14_DAYS_VALUE = 14
        const val PLUS_MINUS_INPUT_TEXT = "wybrane"
        const val MINIMUM_DISPLAY_VALUE = 1

        fun addDays(date: Date?, days: Int): Date {
            // The calendar uses the default time zone. Passing a null date throws a
            // NullPointerException.
            val calendar: Calendar = Calendar.getInstance().apply { setTime(date) }
            // A negative days value moves back in time, and month and year boundaries roll over;
            // for example, adding 7 to the 28th of a 30-day month gives the 5th of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, days)

            return Date(calendar.timeInMillis)
        }
    }
}

/*
 * Builds the date-range conditions for the sale list from a single DateSelection, plus the tag
 * text that shows the chosen range. conditions() always keeps only sales in force at call time
 * (validFrom before now, validTo after now). It then adds an optional lower bound on validFrom and
 * an optional upper bound on validTo. A bound of 0 counts as unset throughout.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

import com.mivivik.library.AppConfig
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.getEndOfDayTimestampNoMilis
import com.mivivik.library.Utility.filtering.v2.utils.getStartOfDayTimestamp
import com.mivivik.library.str
import com.raizlabs.android.dbflow.sql.language.SQLOperator

class DateFilter : BaseFilter<DateSelection>(mode = Selection.Mode.Single) {

    override fun conditions(): List<SQLOperator> {
        val now = System.currentTimeMillis()
        val first = selection.firstOrNull()

        // takeIf turns a 0 bound into null, so that side adds no condition. A set from is moved to
        // the start of its day and a set to to the end of its day. For example, from set and to 0
        // gives only validFrom >= start of the from day.
        val from = first?.from.takeIf { it != 0L }?.let { it.getStartOfDayTimestamp() }
        val to = first?.to.takeIf { it != 0L }?.let { it.getEndOfDayTimestampNoMilis() }

        val conditions = when {
            from != null && to == null -> listOfNotNull(DB.on(ViewSaleInfo_ViewTable.validFrom, "S").greaterThanOrEq(from))
            from == null && to != null -> listOfNotNull(DB.on(ViewSaleInfo_ViewTable.validTo, "S").lessThanOrEq(to))
            from != null && to != null -> listOfNotNull(
                DB.on(ViewSaleInfo_ViewTable.validFrom, "S").greaterThanOrEq(from),
                DB.on(ViewSaleInfo_ViewTable.validTo, "S").lessThanOrEq(to)
            )
            else -> emptyList()
        }

        // Always restrict to sales that are in force right now
        val finalList = listOfNotNull(
            DB.on(ViewSaleInfo_ViewTable.validFrom, "S").lessThan(now),
            DB.on(ViewSaleInfo_ViewTable.validTo, "S").greaterThan(now),
        ).toMutableList()
        // The range conditions go after the two in-force conditions. If no range is chosen, only
        // those two are returned.
        finalList.addAll(conditions)
        return finalList
    }

    /**
     * With nothing selected this returns one DateSelection whose bounds are both 0, so the list is
     * never empty.
     */
    override fun elements(): List<DateSelection> = selection.toList().ifEmpty { listOf(DateSelection()) }

    override fun displayNames(items: Selection<DateSelection>): List<String> {
        val first = items.firstOrNull()
        val from = first?.from.takeIf { it != 0L }
        val to = first?.to.takeIf { it != 0L }
        // An unset bound is formatted from 0L, but the when below only uses a formatted day whose
        // bound is set.
        val fromDay = Tools.convertDate(from ?: 0L, AppConfig.Server.DAY_MONTH_FORMAT)
        val toDay = Tools.convertDate(to ?: 0L, AppConfig.Server.DAY_MONTH_FORMAT)

        // Both bounds set gives the range string, and a single bound gives the matching only-from
        // or only-to string. Neither set gives null, which listOfNotNull turns into an empty list.
        val tag = when {
            from != null && to != null -> str(R.string.filters_date, fromDay, toDay)
            from != null -> str(R.string.filters_date_only_from, fromDay)
            to != null -> str(R.string.filters_date_only_to, toDay)
            else -> null
        }

        return listOfNotNull(tag)
    }
}

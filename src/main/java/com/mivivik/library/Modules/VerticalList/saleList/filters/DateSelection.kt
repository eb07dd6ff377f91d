/*
 * Holds a date range as two timestamps, where 0 marks a bound unset.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

class DateSelection {
    var from: Long = 0
    var to: Long = 0

    fun isEmpty(): Boolean = from == 0L && to == 0L
}

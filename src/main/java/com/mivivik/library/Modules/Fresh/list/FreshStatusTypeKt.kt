/*
 * Helpers on a status name: one finds its display colour, the other tells whether it is the
 * correction or after-declaring status.
 */
package com.mivivik.library.Modules.Fresh.list

import com.mivivik.library.R
import com.mivivik.library.getColorInt

/**
 * Matches names exactly, case included; null, unknown names and statuses with no colour all get
 * the text colour.
 */
fun String?.getStatusColour(): Int {
    FreshStatusType.values().forEach {
        type ->
        if (type.statusName == this) {
            return (type.colour ?: R.color.ek_text_color).getColorInt()
        }
    }
    return R.color.ek_text_color.getColorInt()
}

/**
 * Compares ignoring case; null gives false.
 */
fun String?.isTwoCunters(): Boolean =
        this?.equals(FreshStatusType.CORRECTION.statusName, true) ?: false
                || this?.equals(FreshStatusType.AFTER_DECLARING.statusName, true) ?: false

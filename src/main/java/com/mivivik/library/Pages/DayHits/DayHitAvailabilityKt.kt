/*
 * Looks up an availability by its server name, returning NONE for null or unknown names.
 */
@file:JvmName("DayHitAvailabilityKt")

package com.mivivik.library.Pages.DayHits

fun getState(type : String?) = DayHitAvailability.values().find { it.nameFromServer == type } ?: DayHitAvailability.NONE
fun isStateNotEndOrNone(type: String?): Boolean = getState(type).let {
    it != DayHitAvailability.END && it != DayHitAvailability.NONE
}

/*
 * Converts a DeluxeItem into a DeluxeCheck, replacing null fields with zero or false; bonusesOther
 * and bonusesOwned are always zero, and targetValue is passed as-is with no fallback.
 */
@file:JvmName("DeluxeCheckKt")

package com.mivivik.library.Rest.model.deluxe

fun DeluxeItem.fromDeluxeItem() = DeluxeCheck(
    indexesRequired = indexesRequired ?: 0,
    indexesLeft = indexesLeft ?: 0,
    indexesTarget = targetIndexes ?: 0,
    bonusMet = bonusMet ?: false,
    isActive = isActive ?: false,
    bonuses = packets ?: 0,
    profit = profit ?: 0.0,
    bonusesOther = 0,
    bonusesOwned = 0,
    basketValue = basketValue ?: 0.0,
    basketValueLeft = basketValueLeft ?: 0.0,
    basketValueTarget = targetValue
)

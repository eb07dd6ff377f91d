/*
 * Builds the label for how much of a bonus can be ordered, choosing the format by which of
 * maxCount and maxWeightBonus are positive.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import com.mivivik.library.greaterThan0
import com.mivivik.library.toDoubleString
import com.mivivik.library.Rest.model.deal.DealBonus

object DealFreshTextHelper {
    //region holdOfBox UnitToOrder
    fun getTextBonusUnitToOrder(bonus: DealBonus, isFruit: Boolean): String {
        val text: String
        // With both limits positive, kg units show the count alone, fruit puts the count first
        // with the weight in parentheses, and others put the weight first; non-breaking spaces
        // keep numbers with their units.
        if (bonus.maxCount.greaterThan0() && bonus.maxWeightBonus.greaterThan0()) {
            text = if (bonus.isKg) {
                "${bonus.maxCount.toDoubleString()} ${bonus.unit?.toLowerCase()}"
            } else if (isFruit) {
                "${bonus.maxCount.toDoubleString()}\u00a0${bonus.getPrintableUnit()} (${bonus.maxWeightBonus.toDoubleString()}\u00a0kg)"
            } else {
                "${bonus.maxWeightBonus.toDoubleString()} kg (${bonus.maxCount.toDoubleString()}\u00a0${bonus.getPrintableUnit()})"
            }
        } else if (bonus.maxWeightBonus.greaterThan0()) {
            text = "${bonus.maxWeightBonus.toDoubleString()} kg"
        } else if (bonus.maxCount.greaterThan0()) {
            text = "${bonus.maxCount.toDoubleString()} ${bonus.unit?.toLowerCase()}"
        } else {
            // Neither limit positive yields an empty label.
            text = ""
        }

        return text
    }
    //endregion
}

/*
 * Total row holding one nullable price, with value-based equality from the data class.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

data class ItemBudgetTotal(
    val price: Double?
)

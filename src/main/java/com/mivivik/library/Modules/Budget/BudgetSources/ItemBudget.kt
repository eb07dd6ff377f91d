/*
 * Budget row holding nullable Long from and to bounds and an optional price.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

data class ItemBudget(
    val dateFrom: Long?,
    val dateTo: Long?,
    val price: Double?
)

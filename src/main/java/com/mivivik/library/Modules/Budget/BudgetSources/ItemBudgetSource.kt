/*
 * Budget source row with a nullable name and value, a background and a mutable isVisible flag that
 * defaults to true.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

data class ItemBudgetSource(val source: String?, val value: Double?, val background: BudgetSourceBackground, var isVisible: Boolean = true)

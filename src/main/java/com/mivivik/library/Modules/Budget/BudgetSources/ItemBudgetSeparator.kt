/*
 * Stateless marker class whose instances carry no data beyond their type.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

class ItemBudgetSeparator

/*
 * Groups budget product orders under one product as a parent row for the multi-level adapter, and
 * keeps their used-budget total up to date on each add.
 */
package com.mivivik.library.Modules.Budget.BudgetDetailsFragment

import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.DataSources.models.rest.BudgetProductOrder

data class BudgetProductOrderHeader(
    val productId: String = "",
    val productName: String = "",
    private var usedBudget: Double = 0.0,
    private val productOrders: MutableList<BudgetProductOrder> = mutableListOf()
) : MultiLevelAdapter.IChildrenContainer<BudgetProductOrder> {
    fun addProductOrder(productOrder: BudgetProductOrder) {
        productOrders.add(productOrder)
        calculateUsedBudget()
    }

    fun getUsedBudget(): Double = usedBudget

    /**
     * Rebuilds the total from zero over all orders, so each add costs time proportional to the
     * list size.
     */
    private fun calculateUsedBudget() {
        usedBudget = 0.0
        productOrders.forEach {
            // A null usedBudget counts as zero.
            usedBudget += it.usedBudget ?: 0.0
        }
    }

    /**
     * Returns the backing mutable list itself, so a later sort reorders what callers see.
     */
    override fun getChildren(): List<BudgetProductOrder> = productOrders

    fun sortProductsOrders() {
        if (productOrders.size > 1) {
            productOrders.sortBy { it.orderHeaderId }
        }
    }
}

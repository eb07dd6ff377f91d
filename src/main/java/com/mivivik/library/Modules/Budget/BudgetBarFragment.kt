package com.mivivik.library.Modules.Budget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Custom.view.budget_bar.BudgetBarView

/**
 * The budget bar module (template 32003): the budget left and the cart value, from the database.
 */
class BudgetBarFragment : BaseModuleFragment<BudgetModule>() {
    private var budgetBar: BudgetBarView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BudgetBarView(inflater.context).also { budgetBar = it }
    }

    override fun loadModule(module: BudgetModule?, e: Exception?) {
        budgetBar?.refresh()
    }
}

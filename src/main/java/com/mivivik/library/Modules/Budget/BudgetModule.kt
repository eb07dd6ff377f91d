/*
 * Describes the Budget module type. Its companion registers template 32003 under "budget_bar" when
 * the class is initialized. getFragmentClass maps that template to BudgetBarFragment and any other
 * template to null. importFromJson runs the base import first and then places budget bar modules
 * on the bottom layer.
 */
package com.mivivik.library.Modules.Budget

import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.module.BaseModuleInfo
import com.mivivik.library.Core.module.ModuleType
import com.mivivik.library.Core.module.TargetLayer
import com.mivivik.library.Core.templates.TemplateRegisterHelper

import org.json.JSONObject

class BudgetModule : BaseModuleInfo(ModuleType.Budget) {
    override fun getFragmentClass(): Class<out BaseModuleFragment<*>>? {
        return when (template.id) {
            TEMPLATE_BUDGET_BAR_ID -> {
                BudgetBarFragment::class.java
            }
            else -> {
                null
            }
        }
    }

    override fun importFromJson(json: JSONObject) {
        super.importFromJson(json)
        when (template.id) {
            TEMPLATE_BUDGET_BAR_ID -> {
                moduleLayer = TargetLayer.BOTTOM
            }
        }
    }

    companion object {
        private const val TEMPLATE_BUDGET_BAR_ID = 32003

        init {
            TemplateRegisterHelper.onModule(ModuleType.Budget).register(TEMPLATE_BUDGET_BAR_ID, "budget_bar")
        }
    }
}

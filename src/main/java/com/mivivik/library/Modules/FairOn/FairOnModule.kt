/*
 * Registers template 32101 for the FairON module type, maps that template to the FairPage
 * fragment, and keeps a FairModuleData parsed from the same JSON that the base class imports.
 */
package com.mivivik.library.Modules.FairOn

import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.module.BaseModuleInfo
import com.mivivik.library.Core.module.ModuleType
import com.mivivik.library.Core.module.TargetLayer
import com.mivivik.library.Core.templates.TemplateRegisterHelper
import com.mivivik.library.Modules.FairOn.FairPage.FairPage
import com.mivivik.library.Rest.Rest
import com.inverce.mod.core.Log
import org.json.JSONObject

class FairOnModule : BaseModuleInfo(ModuleType.FairON) {
    companion object {
        init {
            // Runs once, when the class is first loaded.
            TemplateRegisterHelper.onModule(ModuleType.FairON).register(32101, "fair_on")
        }
    }

    var fairModuleData: FairModuleData? = null

    override fun getFragmentClass(): Class<out BaseModuleFragment<*>>? {
        // Set on every call, even when no fragment matches the template.
        moduleLayer = TargetLayer.CONTENT_SINGLE
        return when (template.id) {
            32101 -> FairPage::class.java
            else -> null
        }
    }

    override fun importFromJson(json: JSONObject?) {
        super.importFromJson(json)
        try {
            // A null json becomes the text null, which Gson reads as null. On a parse error the
            // previous value stays.
            fairModuleData = Rest.getGson().fromJson(json.toString(), FairModuleData::class.java)
        } catch (e: Exception) {
            Log.e("Fair", "Fair ${e}")
        }

    }
}

/*
 * Describes the coupons module: registers its two templates, picks the fragment class for the
 * configured template and reads the slide interval from JSON.
 */
package com.mivivik.library.Modules.Coupons

import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.module.BaseModuleInfo
import com.mivivik.library.Core.module.ModuleType
import com.mivivik.library.Core.templates.TemplateRegisterHelper
import org.json.JSONObject

class CouponsModule : BaseModuleInfo(ModuleType.Coupons) {
    var animationTime: Int = 5000

    companion object {
        /**
         * Runs once when the class is initialised, so both template ids are registered before any
         * lookup by id.
         */
        init {
            TemplateRegisterHelper.onModule(ModuleType.Coupons)
                .register(31901, "coupons_frame")
                .register(31902, "coupons_list_history") }
    }

    override fun getFragmentClass(): Class<out BaseModuleFragment<*>?>? {
        return when(template.id) {
            31901 -> CouponsSliderFragment::class.java
            31902 -> CouponsListFragment::class.java
            else -> null
        }
    }

    override fun importFromJson(json: JSONObject?) {
        super.importFromJson(json)

        json?.let {
            // A missing key gives 5000; smaller values are raised to 1000, e.g. 300 becomes 1000.
            this.animationTime = Math.max(it.optInt("animation_time", 5000), 1000)
        }
    }
}

/*
 * Describes the Regulation module. It registers the module's template when the class is loaded,
 * maps the module to RegulationFragment for display, and reads a rules title and description from
 * the module's JSON.
 */
package com.mivivik.library.Modules.Regulation;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Utility.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class RegulationModule extends BaseModuleInfo {
    String rulesTitle;
    String rulesDescription;

    static {
        TemplateRegisterHelper.onModule(ModuleType.Regulation)
                .withBaseHeightDp(0)
                .checkFirstId(3001)
                .register(1);
    }

    public RegulationModule() {
        super(ModuleType.Regulation);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return RegulationFragment.class;
    }
    
    @Override
    public void importFromJson(JSONObject info) throws JSONException {
        // The base fields are read first, then the two rules fields are taken from the "title" and
        // "description" keys through Json.optString.
        super.importFromJson(info);

        rulesTitle = Json.optString(info, "title");
        rulesDescription = Json.optString(info, "description");
    }
}

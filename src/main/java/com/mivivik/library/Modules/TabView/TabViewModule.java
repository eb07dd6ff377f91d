/*
 * Describes the tab-strip module and builds its tab list from JSON. A static block registers its
 * template with a base height of 70 dp. The constructor places it on the top layer, and
 * getFragmentClass ties it to TabViewFragment for display.
 */
package com.mivivik.library.Modules.TabView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.mivivik.library.Utility.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class TabViewModule extends ListModuleInfoBase {

    static {
        TemplateRegisterHelper.onModule(ModuleType.TabView).withBaseHeightDp(70).register(1);
    }

    public TabViewModule() {
        super(ModuleType.TabView, TargetLayer.TOP);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return TabViewFragment.class;
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);

        // Clearing first makes each import replace the previous tabs instead of adding duplicates
        // after them.
        elements.clear();

        // Every object in the "data" array becomes one TabElement, in array order.
        for (JSONObject val : Json.iterate(Json.optArray(json, "data"))) {
            elements.add(new TabElement().parse(val));
        }
    }

}

/*
 * Describes the button grid module and fills its element list from JSON. A static block registers
 * three template ids for this module type when the class is first loaded. The module names
 * ButtonsGridFragment as its screen. importDataFromJson rebuilds the elements from the "data"
 * array in array order; sorting and filtering happen in the fragment.
 */
package com.mivivik.library.Modules.ButtonsGrid;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Utility.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ButtonGridModule extends ListModuleInfoBase {
    static {
        // Runs once when the class loads; each register call ties one template id to this module
        // type, the shared adapter and a base height of 1 dp.
        TemplateRegisterHelper.onModule(ModuleType.ButtonsGrid)
                .withAdapter(BindAdapterBase.class)
                .withBaseHeightDp(1)
                .register(31401)
                .register(31402)
                .register(31403)
        ;
    }

    public ButtonGridModule(){
        super(ModuleType.ButtonsGrid);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return ButtonsGridFragment.class;
    }

    @Override
    public void importDataFromJson(JSONObject jObj) throws JSONException {
        super.importDataFromJson(jObj);

        // Cleared first, so a repeated import replaces the buttons instead of appending
        // duplicates.
        elements.clear();
        JSONArray data = Json.optArray(jObj, "data");
        for(int i = 0; i < data.length(); i++){
            JSONObject lane = data.getJSONObject(i);
            ButtonGridElement element = new ButtonGridElement();
            // Each array entry becomes one ButtonGridElement, and a JSONException from a malformed
            // entry stops the whole import.
            element.parse(lane);
            elements.add(element);
        }
    }
}

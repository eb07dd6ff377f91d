/*
 * Holds a two-level menu, a list of headers each owning its menu items, parsed from the "data"
 * array. The static block registers template id 2301 with no layout. The fragment and adapter read
 * the headers through getElements and the field directly.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollapsibleMenuModule extends BaseModuleInfo {

    static {
        TemplateRegisterHelper.onModule(ModuleType.CollapsibleMenu)
                .register(2301);
    }

    public CollapsibleMenuModule() {
        super(ModuleType.CollapsibleMenu);
    }

    ArrayList<HeaderElement> elements = new ArrayList<>();

    public ArrayList<HeaderElement> getElements() {
        return elements;
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return CollapsibleMenuFragment.class;
    }


    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        // Both "data" and each header's "elements" are required; a missing one throws
        // JSONException. If "data" is missing, this throws before the clear, so the old headers
        // are kept.
        JSONArray itemsJArray = json.getJSONArray("data");
        elements.clear();
        for (int i = 0; i < itemsJArray.length(); i++) {
            JSONObject itemJson = itemsJArray.getJSONObject(i);

            HeaderElement header = new HeaderElement();
            header
                    .setTitle(itemJson.optString("title"))
                    .setOrder(itemJson.optInt("order"))
                    .setId(itemJson.optInt("id"));

            // The header is added before its items are read, so if its "elements" array is missing
            // it stays in the list with no children.
            elements.add(header);
            // This local array hides the field of the same name until the loop ends.
            JSONArray elements = itemJson.getJSONArray("elements");
            for (int j = 0; j < elements.length(); j++) {
                JSONObject elementJson = elements.getJSONObject(j);
                // The title is set before parse, and the result is cast back to MenuElement.
                MenuElement element = (MenuElement) new MenuElement()
                        .setTitle(elementJson.optString("title"))
                        .parse(elementJson);
                header.getElements().add(element);
            }


        }
    }
}

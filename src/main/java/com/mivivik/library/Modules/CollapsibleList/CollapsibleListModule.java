/*
 * Describes the collapsible list module: it registers its template ids, keeps a header text, and
 * turns element JSON into bindable elements. importFromJson reads the header, and
 * importDataFromJson rebuilds the inherited elements list. The "reviews" template yields
 * ReviewElement items, and every other template yields BindElement items with five fixed view
 * bindings. getFragmentClass ties the module to CollapsibleListFragment, which reads getHeaderText
 * and getElements.
 */
package com.mivivik.library.Modules.CollapsibleList;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollapsibleListModule extends ListModuleInfoBase {


    static {

        // This block runs once, when the class is loaded. Ids 1901 to 1907 get only a layout, and
        // 1910 gets a name and a layout. 1908 adds the ReviewAdapter and a module layout, and 1909
        // adds KeyValueAdapter.
        TemplateRegisterHelper.onModule(ModuleType.CollapsibleList)
                .withAdapter(BindAdapterBase.class)
                .register(1901, R.layout.template_vertical_1)
                .register(1902, R.layout.template_vertical_2)
                .register(1903, R.layout.template_vertical_3)
                .register(1904, R.layout.template_vertical_4)
                .register(1905, R.layout.template_vertical_5)
                .register(1906, R.layout.template_vertical_6)
                .register(1907, R.layout.template_vertical_7)
                .register(1908, "reviews", R.layout.template_collapsible_8, ReviewAdapter.class, R.layout.module_collapsable_list_8_reviews)
                .register(1909, "key_value", R.layout.template_collapsible_9, KeyValueAdapter.class)
                .register(1910, "description", R.layout.template_collapsible_10)
        ;

    }

    public CollapsibleListModule() {
        super(ModuleType.CollapsibleList);
    }

    String headerText;

    public String getHeaderText() {
        return headerText;
    }


    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return CollapsibleListFragment.class;
    }


    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);
        // A missing key gives "", and the literal text "null" is also cleared, so after this
        // headerText is neither null nor "null".
        headerText = json.optString("header_text", "");
        if ("null".equals(headerText)){
            headerText = "";
        }
    }


    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);

        // Clearing first makes each import replace the list instead of appending to it.
        elements.clear();
        if ("reviews".equals(template.getName())){
            JSONArray reviews = Json.optArray(json, "reviews");
            // Each review object is parsed by ReviewElement, which sets its own text and image
            // bindings.
            for (int i = 0; i < reviews.length(); i++) {
                JSONObject itemJson = reviews.getJSONObject(i);
                elements.add((ReviewElement) new ReviewElement().parse(itemJson));
            }
        }else {

            // "data" is required here: a missing key or a non-array value throws JSONException,
            // and the list stays empty because it was cleared above.
            JSONArray itemsJArray = json.getJSONArray("data");
            BindElement itemInfo;
            for (int i = 0; i < itemsJArray.length(); i++) {
                JSONObject itemJson = itemsJArray.getJSONObject(i);
                itemInfo = (BindElement) new BindElement(2).parse(itemJson);
                // Every item binds all five view ids. Any missing key gives "" through optString,
                // so absent fields show as empty text.
                itemInfo
                        .addImage(R.id.image, itemJson.optString("image"))
                        .addText(R.id.title, itemJson.optString("title"))
                        .addText(R.id.description, itemJson.optString("description"))
                        .addText(R.id.l_key, itemJson.optString("key"))
                        .addText(R.id.l_value, itemJson.optString("value"))
                ;
                elements.add(itemInfo);
            }
        }
    }


}

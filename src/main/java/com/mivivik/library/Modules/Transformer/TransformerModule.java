/*
 * Holds a product module's settings and element list and registers its three templates with their
 * adapter classes. importFromJson reads the column count, and importDataFromJson rebuilds the
 * elements and sets showNoResults, which the fragment reads to show or hide its empty message.
 */
package com.mivivik.library.Modules.Transformer;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Modules.Transformer.adapters.FavouritesProductAdapter;
import com.mivivik.library.Modules.Transformer.adapters.ProductAdapter;
import com.mivivik.library.Modules.Transformer.adapters.ProductAdapterWithPrice;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Screen;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransformerModule extends ListModuleInfoBase {

    /**
     * Items per grid row, 2 when the JSON has no columns value.
     */
    int columns;
    boolean showNoResults;

    static {
        // Runs once when the class loads; base height is screen height in dp minus 132, e.g. 2400
        // px at density 3 gives 800 - 132 = 668dp.
        TemplateRegisterHelper.onModule(ModuleType.Transformer)
                .withBaseHeightDp(Screen.pxToDp(Screen.getScreenSize().y) - 132)
                .register(2401, "products", -1, ProductAdapter.class)
                .register(2402, "favourites", -1, FavouritesProductAdapter.class)
                .register(2403, "productsWPrice", -1, ProductAdapterWithPrice.class);
    }
    public int getColumns(){
        return columns;
    }

    public TransformerModule() {
        super(ModuleType.Transformer);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return TransformerFragment.class;
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);
        columns  = json.optInt("columns", 2);
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);
        // Clearing first makes each import replace the elements rather than append to them.
        elements.clear();
        JSONArray array = Json.optArray(json, "data", "products", "elements");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            elements.add(new ProductElement().parse(object).setNullAction(action));
        }
        // Set from the parsed count before sorting; sorting uses the elements' natural order.
        showNoResults = elements.size() == 0;
        Collections.sort(this.elements);
    }

}

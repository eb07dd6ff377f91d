/*
 * Describes the Grid module: it registers the grid templates when the class loads and reads the
 * column count from the module config. It fills its element list from a data payload and chooses
 * the fragment that displays it. Template 1707 is shown by BulletinGridFragment, and every other
 * template by GridAlternativeFragment. Data is taken from a "data" array of image-and-title
 * elements or from a "products" array of product elements, then sorted.
 */
package com.mivivik.library.Modules.GridAlternate;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Modules.GridAlternate.news.BulletinGridFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GridAlternativeModule extends ListModuleInfoBase {

    static {
        // Runs once, when the class is first initialised; the base height is the screen height
        // passed through Screen.pxToDp minus 132, and 1707 is registered by dp value alone, with
        // no layout.
        TemplateRegisterHelper.onModule(ModuleType.Grid)
                .withAdapter(BindAdapterBase.class)
                .withBaseHeightDp(Screen.pxToDp(Screen.getScreenSize().y) - 132)
                .register(1701, R.layout.template_grid_1)
                .register(1702, "banner_bar", R.layout.template_grid_2)
                .register(1703, R.layout.template_grid_3)
                .register(1704, R.layout.template_grid_4)
                .register(1705, R.layout.template_grid_5)
                .register(1706, R.layout.template_grid_6)
                .registerDp(1707, -1);
    }

    public int getColumns() {
        return columns;
    }

    /**
     * Grid column count; stays 0 until importFromJson runs.
     */
    int columns;

    public GridAlternativeModule() {
        super(ModuleType.Grid);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        // 1707 is the only template routed away from the list-based grid.
        if (isTemplateOneOf(1707)) {
            return BulletinGridFragment.class;
        }
        return GridAlternativeFragment.class;
    }

    @Override
    public void importFromJson( JSONObject jsonObject) throws JSONException {
        super.importFromJson(jsonObject);
        // optInt returns 2 when "columns" is absent or cannot be read as a number.
        columns = jsonObject.optInt("columns", 2);
    }

    @Override
    public void importDataFromJson( JSONObject object) throws JSONException {
        super.importDataFromJson(object);

        // Cleared first so that a repeated import replaces the previous elements instead of
        // appending to them.
        elements.clear();

        JSONArray jsonArray;
        boolean productAdapter = false;
        // If both keys are present, "data" wins and the entries are parsed as generic elements,
        // not products.
        if(object.has("data")) {
            jsonArray = object.optJSONArray("data");
        } else if (object.has("products")) {
            productAdapter = true;
            jsonArray = object.optJSONArray("products");
        } else {
            jsonArray = new JSONArray();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException for a non-object entry, which ends the import
            // with only the earlier entries added.
            JSONObject entry = jsonArray.getJSONObject(i);

            if(productAdapter) {
                elements.add(new ProductElement().parse(entry));
            } else {
                // Missing "image" or "title" keys give optString's default instead of an
                // exception; the entry is parsed both before and after the two views are bound.
                elements.add(
                        ((BindElement) new BindElement()
                            .parse(entry))
                            .addImage(R.id.image, entry.optString("image"))
                            .addText(R.id.title, entry.optString("title"))
                            .parse(entry)
                );
            }
        }

        // The order comes from the elements' own compareTo.
        Collections.sort(elements);
    }
}

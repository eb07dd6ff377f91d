/*
 * Describes the horizontal list module by pointing its type at HorizontalListFragment, parsing the
 * optional header and the list elements from JSON, and registering the layouts and adapters of
 * templates 1301 to 1308. importFromJson reads the module definition, and importDataFromJson reads
 * the fetched data. HorizontalListFragment then uses header and the elements.
 */
package com.mivivik.library.Modules.HorizontalList;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.adapter.StrikeThroughtProductAdapter;
import com.mivivik.library.Custom.entity.ModuleHeader;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Modules.HorizontalList.models.CoverElement;
import com.mivivik.library.Modules.HorizontalList.models.HorizonElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalListModule extends ListModuleInfoBase {

    /**
     * Set only for templates 1304 and 1307, and null for the others.
     */
    public ModuleHeader header;

    public HorizontalListModule() {
        super(ModuleType.HorizontalList);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return HorizontalListFragment.class;
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);

        if (isTemplateOneOf(1304, 1307)) {
            // optJSONObject returns null when "header" is missing, and that null is passed to
            // ModuleHeader as it is.
            JSONObject object = json.optJSONObject("header");
            header = new ModuleHeader(object);
        }
    }

    @Override
    public void importDataFromJson(JSONObject source) throws JSONException {
        super.importDataFromJson(source);

        // Elements are cleared first, so each import replaces the previous list instead of
        // appending to it.
        elements.clear();
        JSONArray array = Json.optArray(source, "data", "products");
        // The element kind is chosen once for the whole array. A "products" key gives
        // ProductElement, otherwise template 1308 gives CoverElement, otherwise HorizonElement, so
        // products take precedence even on template 1308.
        boolean products = source.has("products");
        boolean cover = isTemplateOneOf(1308);

        for (int i = 0, length = array.length(); i < length; i++) {
            final JSONObject object = array.getJSONObject(i);
            if (products) {
                elements.add(new ProductElement().parse(object));
            } else if (cover) {
                elements.add(new CoverElement().parse(object));
            } else {
                // Binds image, title and author to their view ids. A missing image becomes "", and
                // org.json optString also returns "" for a missing title or author.
                elements.add(((BindElement) new HorizonElement()
                        .parse(object))
                        .addImage(R.id.image, object.optString("image", ""))
                        .addText(R.id.title, object.optString("title"))
                        .addText(R.id.l_author, object.optString("author")));
            }
        }

        // The displayed order comes from the elements' own compareTo, not directly from the order
        // of the JSON array.
        Collections.sort(elements);
    }

    static {
        // Runs once when the class is initialized, so these templates are known only after
        // HorizontalListModule is loaded. Templates 1304 and 1307 use the header layout that the
        // fragment's header binding relies on, and 1308 uses a base header layout.
        TemplateRegisterHelper.onModule(ModuleType.HorizontalList)
                .withAdapter(BindAdapterBase.class)
                .withBaseHeightDp(100)

                .register(1301, 50, R.layout.template_horizontal_1)
                .register(1302, 70, "banner_bar", R.layout.template_horizontal_2, BindAdapterBase.class)
                .register(1303, 235, R.layout.template_horizontal_3)
                .register(1304, 286, R.layout.template_horizontal_4, StrikeThroughtProductAdapter.class, R.layout.module_horizontal_scroll_with_header)
                .register(1305, 65, R.layout.template_horizontal_5, BindAdapterBase.class)
                .register(1306, 190, R.layout.template_horizontal_6, StrikeThroughtProductAdapter.class)
                .register(1307, 235, R.layout.template_horizontal_7, StrikeThroughtProductAdapter.class, R.layout.module_horizontal_scroll_with_header)

                .register(1308, 190, R.layout.template_horizontal_cover_with_promo, BindAdapterBase.class, R.layout.module_horizontal_scroll_with_base_header);
    }
}

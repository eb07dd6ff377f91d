/*
 * Defines the navigation bar module. It registers its templates and layouts when the class loads,
 * picks the fragment class by template, and reads its settings and buttons from JSON.
 * importFromJson works on the module description and sets the layer and template.
 * importDataFromJson works on the data payload and rebuilds the sorted button list.
 */
package com.mivivik.library.Modules.NavigationBar;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationAdapter;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationAdapterNew;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationBarFragment;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationCartBarFragment;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationElement;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationSingleAdapter;
import com.mivivik.library.R;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationModule extends ListModuleInfoBase {
    public String logoImg;
    public String title;
    public boolean showSearch;
    public boolean showScanner;

    static {
        // Templates 1006 and 1003 also get their own adapter classes; 1003 and 1007 share the
        // bottom_nav name, and extra withBaseHeightDp calls follow 1007 and 1008.
        TemplateRegisterHelper.onModule(ModuleType.NavigationBar).withAdapter(NavigationAdapter.class)
                .withBaseHeightDp(55)
                .registerVC(1001, R.layout.template_navigation_bar_1)
                .registerVC(1002, R.layout.template_navigation_bar_2)
                .registerVC(1004, R.layout.template_navigation_bar_4)
                .registerVC(1005, R.layout.template_navigation_bar_5)
                .registerVC(1006, "single_button_bottom", R.layout.template_navigation_bar_6, NavigationSingleAdapter.class)
                .registerVC(1003, "bottom_nav", R.layout.template_navigation_bar_old_bottom, NavigationAdapterNew.class)
                .registerVC(1007, "bottom_nav", R.layout.template_navigation_bar_3).withBaseHeightDp(56)
                .registerVC(1008, R.layout.template_navigation_bar_8).withBaseHeightDp(42)
                .registerVC(1009, R.layout.template_navigation_bar_9)
                .registerVC(1012, R.layout.template_navigation_bar_12);
    }

    public NavigationModule() {
        super(ModuleType.NavigationBar, TargetLayer.TOP);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        // Templates 1008, 1009 and 1012 use the cart bar fragment; every other template uses the
        // plain one.
        if (isTemplateOneOf(1008, 1009, 1012)) {
            return NavigationCartBarFragment.class;
        } else {
            return NavigationBarFragment.class;
        }
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);
        position = -1;
        // Templates 1003 and 1007 move to the bottom layer, which keeps NavBarUtils.setBottomBar
        // from dropping them as top-layer modules. Every template other than 1003, 1007, 1009 and
        // 1012 is replaced by template 1008, so a module imported as 1002 ends up with template
        // 1008.
        if (isTemplateOneOf(1003, 1007)) {
            moduleLayer = TargetLayer.BOTTOM;
        } else if (isNotTemplateOneOf(1009, 1012)) {
            template = TemplateBank.getTemplateFromId(1008);
        }

        title = json.optString("title");
        showSearch = json.optBoolean("show_search");
        showScanner = json.optBoolean("show_scanner");
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);

        // The payload needs a data array with at least one object; otherwise getJSONArray or
        // getJSONObject throws JSONException. Only the first object is read.
        JSONObject firstData = json.getJSONArray("data").getJSONObject(0);
        // Clearing first makes a repeated import replace the buttons instead of appending to them.
        elements.clear();

        logoImg = firstData.optString("logo_image");

        JSONArray array = firstData.optJSONArray("buttons");
        // A missing buttons array leaves the list empty.
        if (array == null) {
            array = new JSONArray();
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject element = array.getJSONObject(i);
            elements.add(new NavigationElement().parse(element));
        }

        // Buttons end up in the natural order defined by NavigationElement.
        Collections.sort(elements);
    }

}

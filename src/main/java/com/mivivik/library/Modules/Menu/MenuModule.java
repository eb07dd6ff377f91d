/*
 * Describes the menu module: a static block registers its templates, and each instance holds the
 * header text and a tree of menu elements built from JSON. The drawer template id selects
 * DrawerMenuFragment, and every other template falls back to MultiMenuFragment.
 */
package com.mivivik.library.Modules.Menu;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.Menu.drawer.DrawerMenuFragment;
import com.mivivik.library.Modules.Menu.multimenu.MultiMenuFragment;
import com.mivivik.library.Modules.Menu.sliding.MenuElementAdapter;
import com.mivivik.library.Modules.Menu.sliding.MenuElementsList;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Utility.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuModule extends BaseModuleInfo {
	/**
	 * Drawer template id, assigned in the static block before it is registered and checked by
	 * getFragmentClass.
	 */
	public static final int T_DRAWER;

	public String headerText = "";

	MenuElementsList elements = new MenuElementsList();
	MultiElement root = new MultiElement(null);

	static {
		TemplateRegisterHelper helper = TemplateRegisterHelper.onModule(ModuleType.Menu)
				.withAdapter(MenuElementAdapter.class).withBaseHeightDp(-1).checkFirstId(1101).register(1, "MultiMenu")
				.register(2);
		T_DRAWER = 1103;
		helper.register(T_DRAWER);
	}

	public MenuModule() {
		super(ModuleType.Menu, TargetLayer.OVERLAY_MENU);
	}

	public MenuElementsList getElements() {
        return elements;
    }


	public MultiElement getRoot() {
		return root;
	}

	@Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
		return isTemplateOneOf(T_DRAWER) ? DrawerMenuFragment.class : MultiMenuFragment.class;
    }
    
	@Override
	public void importFromJson(JSONObject j) throws JSONException {
		super.importFromJson(j);

		headerText = j.optString("header_text", "");
		// Once configuration is imported, the layer set by the constructor is replaced with
		// DRAWER, whatever the template.
		moduleLayer = TargetLayer.DRAWER;
	}

	@Override
	public void importDataFromJson(JSONObject j) throws JSONException {
		// Each data import replaces the whole tree, while the elements list is left as it was.
		root = MultiElement.createRootElement(Json.optArray(j, "data"));
	}
}

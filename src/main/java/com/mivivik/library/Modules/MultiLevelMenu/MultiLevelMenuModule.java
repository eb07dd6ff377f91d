/*
 * Describes the multi-level menu module. It maps itself to MultiLevelMenuFragment, and after the
 * base class imports the shared fields it builds its element tree from the "data" array of its
 * JSON.
 */
package com.mivivik.library.Modules.MultiLevelMenu;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Utility.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiLevelMenuModule extends BaseModuleInfo {
	/**
	 * Starts as an empty root, so the fragment has a root to read even before any import.
	 */
	MultiElement root = new MultiElement(null);

	public MultiLevelMenuModule () {
		super(ModuleType.MultiLevelMenu);
	}

	@Override
	public Class<? extends BaseModuleFragment> getFragmentClass() {
		return MultiLevelMenuFragment.class;
	}

	@Override
	public void importDataFromJson(JSONObject json) throws JSONException{
		super.importDataFromJson(json);
		root = MultiElement.createRootElement(Json.optArray(json, "data"));
	}
	
	static {
		// Runs once when the class loads and registers this module's template with the helper.
		TemplateRegisterHelper.onModule(ModuleType.MultiLevelMenu).withBaseHeightDp(-1).checkFirstId(2701).register(1);
	}
}

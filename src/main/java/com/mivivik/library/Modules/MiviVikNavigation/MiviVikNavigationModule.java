/*
 * Describes a top-layer navigation bar module that MiviVikNavigationFragment renders. A static
 * block registers its templates when the class loads. importFromJson reads the common fields, pins
 * the position, falls back to template 11401 where needed and reads the bar's title.
 */
package com.mivivik.library.Modules.MiviVikNavigation;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.MiviVikNavigation.fragments.MiviVikNavigationFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class MiviVikNavigationModule extends BaseModuleInfo {

	static {
		// Runs once at class load with a 50dp base height, so it has run before any instance's
		// importFromJson asks TemplateBank for template 11401.
		TemplateRegisterHelper.onModule(ModuleType.MiviVikNavigation)
				.withBaseHeightDp(50)
				.checkFirstId(11401)
				.register(1)
				.register(2, "Search");
	}

	public String titleText ;

	public MiviVikNavigationModule() {
		super(ModuleType.MiviVikNavigation, TargetLayer.TOP);
	}
	@Override
	public Class<? extends BaseModuleFragment> getFragmentClass() {
		return MiviVikNavigationFragment.class;
	}

	@Override
	public void importFromJson(JSONObject json) throws JSONException {
		super.importFromJson(json);
		// Position is overwritten with -1 after the superclass import, whatever the JSON held.
		position = -1;
		// No template, or any template other than 11401 or 11402, falls back to 11401.
		if ( template == null || isNotTemplateOneOf(11402, 11401) ) {
			template = TemplateBank.getTemplateFromId(11401);
		}
		// A missing title_text key yields DEFAULT_TITLE.
		titleText = json.optString("title_text", MiviVikNavigationFragment.DEFAULT_TITLE);
	}
}

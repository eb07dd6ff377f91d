/*
 * Declares the promotion details module. On class load it registers template id 31001 under
 * "promotion_details" with the bind adapter, and it tells the module system to show it in
 * PromotionDetailsFragment on the single content layer.
 */
package com.mivivik.library.Modules.PromotionDetails;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionDetailsModule extends BaseModuleInfo {
    /**
     * Parameter key; the fragment adds the promotion package to the cart once when this parameter
     * holds Boolean true.
     */
    public static final String ADD_PACKAGE = "smart.add.package";

    static {
        TemplateRegisterHelper.onModule(ModuleType.PromotionDetails)
                .withAdapter(BindAdapterBase.class)
                .register(31001, "promotion_details");
    }

    public PromotionDetailsModule() {
        super(ModuleType.PromotionDetails);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return PromotionDetailsFragment.class;
    }

    @Override
    public void importFromJson(JSONObject jsonObject) throws JSONException {
        super.importFromJson(jsonObject);
        // Set after the parent import, so this layer replaces any layer that the import assigned.
        moduleLayer = TargetLayer.CONTENT_SINGLE;
    }
}

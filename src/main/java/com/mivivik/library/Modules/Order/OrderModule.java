/*
 * Describes the Order module, which shows OrderListFragment and registers its layout templates
 * once, when the class is initialised.
 */
package com.mivivik.library.Modules.Order;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.Order.list.OrderListFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderModule extends BaseModuleInfo {

    public OrderModule() {
        super(ModuleType.Order);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return OrderListFragment.class;
    }

    static {
        // Runs once on class initialisation, so this registration happens before any OrderModule
        // is used; it registers BindAdapterBase with the listed height values for each template.
        TemplateRegisterHelper.onModule(ModuleType.Order)
                              .withAdapter(BindAdapterBase.class)
                              .withBaseHeightDp(-1)
                              .registerDp(1, -1)
                              .registerDp(2, 0);
    }

    @Override
    public void importDataFromJson(JSONObject o) throws JSONException {
        super.importDataFromJson(o);

        // The layer is overridden only after the base import, so a module with template 31102 ends
        // up with CONTENT_SINGLE whatever the base import set.
        if (isTemplateOneOf(31102)) {
            this.moduleLayer = TargetLayer.CONTENT_SINGLE;
        }
    }
}

/*
 * Describes the offers module. It picks the fragment class that shows the module from its template
 * id, resets its state on JSON import, and registers its templates in a static block when the
 * class is initialised.
 */
package com.mivivik.library.Modules.Offer;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.models.stored.OrderOffer;
import com.mivivik.library.Modules.Offer.fair.FairOfferFragment;
import com.mivivik.library.Modules.Offer.normal.OfferListFragment;
import com.mivivik.library.Modules.Offer.order.OrderOfferListFragment;
import com.mivivik.library.Modules.Offer.shopping.OfferShoppingListFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferModule extends BaseModuleInfo {

    List<OrderOffer> orderOffers;

    public OfferModule() {
        super(ModuleType.Offers);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        // Template 31301 and FAVOURITES (31303) use the plain offer list, and 31304 and 31305 get
        // their own fragments; any id not checked here falls through to the order offer list.
        if (isTemplateOneOf(31301, FAVOURITES))
            return OfferListFragment.class;

        if (isTemplateOneOf(31304))
            return OfferShoppingListFragment.class;

        if (isTemplateOneOf(31305))
            return FairOfferFragment.class;

        return OrderOfferListFragment.class;
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);
        // Set after the super call, so every import ends with an empty orderOffers list and the
        // module on CONTENT_SINGLE, whatever the JSON held.
        orderOffers = new ArrayList<>();
        moduleLayer = TargetLayer.CONTENT_SINGLE;
    }

    static {
        TemplateRegisterHelper.onModule(ModuleType.Offers)
                .withAdapter(BindAdapterBase.class)
                .withBaseHeightDp(-1)
                .checkFirstId(31301)
                .register(1)
                .register(2)
                .register(3)
                .register(4)
                .register(31305);
    }
    
    public static final int FAVOURITES = 31303;
}

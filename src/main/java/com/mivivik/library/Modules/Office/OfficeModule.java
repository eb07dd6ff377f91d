/*
 * Holds an office module's settings parsed from JSON and picks the fragment that displays it from
 * the template id. importFromJson lets the base class parse first and only then reads template, so
 * the id must be known by that point; it drives both getFragmentClass and a special case for the
 * seed lease time. The static block registers the office template ids with their names, layouts
 * and adapters. The two ware-id helpers flatten additional offers and list elements into new lists
 * of ids.
 */
package com.mivivik.library.Modules.Office;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ModuleHeader;
import com.mivivik.library.Modules.Office.bonusBanner.OfficeBanners;
import com.mivivik.library.Modules.Office.complaints.OfficeComplaints;
import com.mivivik.library.Modules.Office.deadline.OfficeDeadlineBarFragment;
import com.mivivik.library.Modules.Office.offers.OfferAdditionalElement;
import com.mivivik.library.Modules.Office.offers.OfficeOffersFragment;
import com.mivivik.library.Modules.Office.offers.OfficeProductAdapter;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficeModule extends ListModuleInfoBase {

    public List<OfferAdditionalElement> additionalOffers;
    public String box;
    private String image;
    private boolean hideBoughtProducts;
    private long animationTime;
    private ModuleHeader header;
    private long randomSeedLeaseTime;
    boolean forAlcoUser;
    boolean forEctUser;

    public OfficeModule() {
        super(ModuleType.Office);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        // Templates 3502 and 3509 share the offers fragment, and 3504 and 3506 share the shopping
        // list fragment, which tells them apart by id later.
        if (template.getId() == 3501)
            return OfficeDeadlineBarFragment.class;
        else if (template.getId() == 3502 || template.getId() == 3509)
            return OfficeOffersFragment.class;
        else if (template.getId() == 3505)
            return OfficeBestsellersFragment.class;
        else if (template.getId() == 3504 || template.getId() == 3506)
            return OfficeShoppingListFragment.class;
        else if (template.getId() == 3507)
            return OfficeBanners.class;
        else if (template.getId() == 3508)
            return OfficeComplaints.class;

        // Reached by 3503 and by any id not listed above.
        return OfficeFragment.class;
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);

        image = Json.optString(json, "picture");
        header = new ModuleHeader(json.optJSONObject("header"));

        // The header object's title takes precedence; the top-level title is only a fallback and
        // becomes an empty string when that key is also absent.
        if (header.getTitle() == null)
            header.setTitle(json.optString("title"));

        box = json.optString("promotion_kind");
        hideBoughtProducts = json.optBoolean("hide_bought_products");
        animationTime = json.optLong("animation_time");
        // Defaults to 30 minutes (1,800,000 ms) when absent, then is raised to at least 30
        // seconds: a JSON value of 10000 becomes 30000.
        randomSeedLeaseTime = json.optLong("random_seed_lease_time", TimeUnit.MINUTES.toMillis(30));
        randomSeedLeaseTime = Math.max(randomSeedLeaseTime, TimeUnit.SECONDS.toMillis(30));
        // Applied after the floor, so the stable prices template always ends with a lease of 1 ms,
        // whatever the JSON holds.
        if (template.getId() == 3509) randomSeedLeaseTime = 1;

        additionalOffers = new ArrayList<>();
        for (JSONObject object : Json.iterate(Json.optArray(json, "additional_offers"))) {
            additionalOffers.add(new OfferAdditionalElement(object));
        }
        // Replaced by a new list sorted ascending by order, so callers see the offers by their
        // order value rather than in array order.
        additionalOffers = Stream.of(additionalOffers)
                .sortBy(OfferAdditionalElement::getOrder).toList();

        forAlcoUser = json.optBoolean("forAlcoUser", false);
        forEctUser = json.optBoolean("forEctUser", false);

    }

    static {
        // Binds each office template id to a name, plus a layout and an adapter where given;
        // BindAdapterBase is set on the builder before the entries, and 3502 and 3509 name
        // OfficeProductAdapter explicitly.
        TemplateRegisterHelper.onModule(ModuleType.Office)
                .withAdapter(BindAdapterBase.class)
                .registerVC(3501, "office_deadline", R.layout.template_office_deadline)
                .register(3502, "office_for_you_offer",
                        R.layout.template_office_for_you, OfficeProductAdapter.class)
                .register(3503, "office_promotions", R.layout.template_office_promotions)
                .register(3504, "shopping_list_summary", R.layout.template_office_shopping_list)
                .register(3505, "office_bestsellers_module")
                .register(3506, "shopping_lists_user_summary", R.layout.template_office_shopping_list)
                .register(3507, "office_bonus_promotion")
                .register(3508, "office_complaints")
                .register(3509, "stable_prices",
                        R.layout.template_office_for_you, OfficeProductAdapter.class);
    }

    public ArrayList<String> getAdditionalWareIds() {
        // Null-safe: when no additional offers have been parsed it returns an empty list, and each
        // call builds a new ArrayList.
        return new ArrayList<>(Stream.of(additionalOffers != null ? additionalOffers : new ArrayList<>())
                .map(OfferAdditionalElement::getWareId)
                .toList());
    }

    public ArrayList<String> getElementsWareIds() {
        // Works the same way for the list elements, collecting each element's sid.
        return new ArrayList<>(Stream.of(elements != null ? elements : new ArrayList<>())
                .map(BaseModuleElement::getSid)
                .toList());
    }

    public String getImage() {
        return image;
    }

    public boolean isHideBoughtProducts() {
        return hideBoughtProducts;
    }

    public long getAnimationTime() {
        return animationTime;
    }

    public ModuleHeader getHeader() {
        return header;
    }

    public long getRandomSeedLeaseTime() {
        return randomSeedLeaseTime;
    }

    public boolean isForAlcoUser() {
        return forAlcoUser;
    }

    public boolean isForEctUser() {
        return forEctUser;
    }
}

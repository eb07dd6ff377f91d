/*
 * Describes the vertical list module. It registers the module's templates with their item layouts
 * and adapters, reads the header title from the module JSON, and builds its elements either from
 * the local offers table or from JSON rows. It also picks which fragment class shows it.
 * importDataFromJson rebuilds the element list on each call, and the template id decides both the
 * data source and the fragment.
 */
package com.mivivik.library.Modules.VerticalList;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.Modules.VerticalList.adapters.ProductWithPriceAdapter;
import com.mivivik.library.Modules.VerticalList.adapters.ProductWithoutPriceAdapter;
import com.mivivik.library.Modules.VerticalList.adapters.VerticalAdapter;
import com.mivivik.library.Modules.VerticalList.hurt_promotions.HurtPromotionAdapter;
import com.mivivik.library.Modules.VerticalList.hurt_promotions.HurtPromotionFragment;
import com.mivivik.library.Modules.VerticalList.sale.SaleVerticalListFragment;
import com.mivivik.library.Modules.VerticalList.saleList.SaleVerticalListFragmentNew;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VerticalListModule extends ListModuleInfoBase {
    /**
     * Stays empty unless the module JSON has a header key.
     */
    public String headerText = "";

    public VerticalListModule() {
        super(ModuleType.VerticalList);
    }

    static {
        // Runs once when the class loads and registers each template id with its item layout and,
        // where given, a specific adapter class; BindAdapterBase is the default. The base height
        // is the screen height in dp minus 132.
        TemplateRegisterHelper.onModule(ModuleType.VerticalList)
                .withAdapter(BindAdapterBase.class)
                .withBaseHeightDp(Screen.pxToDp(Screen.getScreenSize().y) - 132)
                .register(1401, R.layout.template_vertical_1)
                .register(1402, R.layout.template_vertical_2, VerticalAdapter.class)
                .register(1403, R.layout.template_vertical_3)
                .register(1404, R.layout.template_vertical_4, ProductWithPriceAdapter.class)
                .register(1405, R.layout.template_vertical_5)
                .register(1406, R.layout.template_vertical_6)
                .register(1407, R.layout.template_vertical_7)
                .register(1408, R.layout.template_vertical_8, ProductWithoutPriceAdapter.class)
                .register(1410, R.layout.template_vertical_8, ProductWithoutPriceAdapter.class, R.layout.module_vertical_scroll_with_header)
				.register(1412, -1, R.layout.template_vertical_9)
				.register(1413, R.layout.template_vertical_10, HurtPromotionAdapter.class);
    }


    @Override public Class<? extends BaseModuleFragment> getFragmentClass() {
    	// Template 1413 gets its own fragment, template 1412 picks one of two sale fragments
    	// depending on isOnFairPage, and every other template uses VerticalListFragment.
    	if(template.getId() == 1413){
    		return HurtPromotionFragment.class;
		}

		if(isTemplateOneOf(1412)){
    		if(isOnFairPage()){
				return SaleVerticalListFragment.class;
			} else {
				return SaleVerticalListFragmentNew.class;
			}
		}

        return VerticalListFragment.class;
    }

    @Override public void importFromJson(JSONObject module) throws JSONException {
        super.importFromJson(module);
        if (module != null) {
            // Only the title field of the header object is read.
            if (module.has("header"))
                headerText = module.optJSONObject("header").optString("title");
        }
    }

    @Override public void importDataFromJson(JSONObject module) throws JSONException {
        super.importDataFromJson(module);
        // The list is cleared first so that each import replaces the elements instead of appending
        // to them.
        elements.clear();
		TimeMonitor.TimeWatch watch = TimeMonitor.DB.watch("P1");
		// Template 1413 ignores the JSON rows and loads at most three offers for the current
		// contractor from the local database, wrapping each one as a module element.
		if(template.getId() == 1413){

			List<OffersModel> offersModels = SQLite.select().from(OffersModel.class)
					.where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
					.limit(3)
					.queryList();
			elements.addAll(Stream.of(offersModels).map(WrapModuleElement::new).toList());
			watch.done();
		} else {
			// When the module JSON has a products key, every row becomes a ProductElement;
			// otherwise each row becomes a BindElement whose images and texts are mapped to view
			// ids. The rows come from Json.optArray with the listed keys.
			boolean isClip = module.has("products");
			for (final JSONObject row : Json.iterate(Json.optArray(module, "data", "products", "couponPromotions", "offersPromotions"))) {
				if (isClip)
					elements.add(new ProductElement().parse(row));
				else {
					BindElement element = (BindElement) new BindElement(2).parse(row);
					element.addImage(R.id.image, row.optString("image"))
							.addImage(R.id.marked_img, row.optString("Znacznik"))
							.addText(R.id.valid_from_to, row.optString("WazneOd").concat("-").concat(row.optString("WazneDo")))
							.addText(R.id.promotion_type_label, row.optString("RodzajPromocji"))
							.addText(R.id.product_name, row.optString("OznaczenieUzgodnienia"))
							.addText(R.id.promotion_description, row.optString("ZewOznaczenieUzgodnienia"))
							.addText(R.id.title, row.optString("title"))
							.addText(R.id.description, row.optString("description"))
							.addText(R.id.description, row.optString("short_description"));
					elements.add(element);
				}
			}
			// Only the JSON-built list is sorted, so its order comes from the elements' own
			// comparison rather than the JSON order; database offers keep their query order.
			Collections.sort(elements);
		}
    }

}

/*
 * Carousel module. Its static block registers three carousel templates with the bind adapter.
 * importDataFromJson turns each product JSON object into a BindElement with an image, title,
 * author and an image-tap action, then sorts the list. CarouselFragment is the screen that
 * displays it.
 */
package com.mivivik.library.Modules.Carousel;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarouselModule extends ListModuleInfoBase {

    static{
        // A static initializer runs once when the class is initialised, so the templates are
        // registered before any CarouselModule is built.
        TemplateRegisterHelper.onModule(ModuleType.Carousel)
                .withAdapter(BindAdapterBase.class)
                .checkFirstId(1501)
                .register(1, R.layout.template_carousel_1)
                .register(2, R.layout.template_carousel_2)
                .register(3, R.layout.template_carousel_3)
        ;
    }

    public CarouselModule() {
        super(ModuleType.Carousel);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return CarouselFragment.class;
    }

    @Override
    public void importDataFromJson(JSONObject object) throws JSONException {
        super.importDataFromJson(object);

        // The list is cleared first so that a repeated import replaces the elements instead of
        // appending to them.
        elements.clear();
        // The product array is looked up with the keys data and products.
        JSONArray array = Json.optArray(object, "data", "products");

        for(int i = 0; i < array.length(); i++){
            JSONObject cell = array.getJSONObject(i);
            BindElement element = new BindElement(6);
            // parse runs before the fields are attached, so the image, texts and action are added
            // on top of whatever parse sets up.
            element.parse(cell);
            element.addImage(R.id.image, cell.optString("image"));
            element.addText(R.id.title, cell.optString("title"));
            element.addText(R.id.l_author, cell.optString("author"));
            // The action is bound to the image view, so tapping the cover triggers it.
            element.addAction(R.id.image, ActionBank.createFromJson(cell.optJSONObject("action")));
            elements.add(element);
        }
        // The elements are sorted by their natural ordering, so the display order can differ from
        // the JSON order.
        Collections.sort(elements);
    }

}

/*
 * Describes a slide-show module: a static block registers the slide-show templates, importFromJson
 * reads the timing settings, and importDataFromJson parses the slides into a sorted element list.
 * getFragmentClass picks the screen by template: 1606, 1607 and 1608 use their own fragments, and
 * every other template uses SlideShowFragment. Template 1607 also parses its slides as BannerSlide
 * instead of Slide.
 */
package com.mivivik.library.Modules.SlideShow;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.Bulletin.BulletinsBoxFragment;
import com.mivivik.library.Modules.SlideShow.basement.Slide;
import com.mivivik.library.Modules.SlideShow.slide_banner.BannerSlide;
import com.mivivik.library.Modules.SlideShow.slide_banner.SlideShowBannerFragment;
import com.mivivik.library.Modules.SlideShow.slide_nice.SlideNiceFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlideShowModule extends BaseModuleInfo {
    /**
     * Milliseconds; -1 until importFromJson runs.
     */
    public int animationTime = -1;
    public int slide_interval = -1;

    public ArrayList<BaseModuleElement> elements = new ArrayList<>();

    static {
        // Runs once when the class loads. Each template id is registered with 130 and a layout,
        // except 1606, which gets -1 and no layout; 1601, 1607 and 1608 share the first layout.
        TemplateRegisterHelper.onModule(ModuleType.SlideShow)
                .withAdapter(BindAdapterBase.class)
                .register(1601, 130, R.layout.template_slide_show_1)
                .register(1602, 130, R.layout.template_slide_show_2)
                .register(1603, 130, R.layout.template_slide_show_3)
                .register(1604, 130, R.layout.template_slide_show_4)
                .register(1605, 130, R.layout.template_slide_show_5)
                .register(1606, -1)
                .register(1607, 130, R.layout.template_slide_show_1)
                .register(1608, 130, R.layout.template_slide_show_1);
    }

    public SlideShowModule() {
        super(ModuleType.SlideShow);
    }

    public ArrayList<BaseModuleElement> getElements() {
        return elements;
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        if (isTemplateOneOf(1606)) {
            return SlideNiceFragment.class;
        } else if (isTemplateOneOf(1607)) {
            return SlideShowBannerFragment.class;
        } else if (isTemplateOneOf(1608)) {
            return BulletinsBoxFragment.class;
        } else {
            return SlideShowFragment.class;
        }
    }

    @Override
    public void importFromJson(JSONObject response) throws JSONException {
        super.importFromJson(response);

        // Defaults to 5000 ms and is raised to at least 1000, so an animation_time of 200 becomes
        // 1000.
        animationTime = response.optInt("animation_time", 5 * 1000);
        animationTime = Math.max(animationTime, 1000);

        slide_interval = response.optInt("slide_interval", 3 * 1000);
        // A zero or negative interval becomes 12 hours, which is 43,200,000 ms.
        if (slide_interval <= 0) {
            slide_interval = 12 * 60 * 60 * 1000;
        }
    }

    @Override
    public void importDataFromJson(JSONObject response) throws JSONException {
        super.importDataFromJson(response);
        // Cleared first so that a repeated import replaces the slides instead of appending to
        // them.
        elements.clear();

        JSONArray data = Json.optArray(response, "data", "products");
        boolean templateAsBanner = isTemplateOneOf(1607);

        for (int i = 0; i < data.length(); ++i) {
            JSONObject jObj = data.getJSONObject(i);

            if (templateAsBanner) {
                elements.add(new BannerSlide().parse(jObj));
            } else {
                elements.add(new Slide().parse(jObj));
            }
        }

        // Slides are put in the elements' natural order.
        Collections.sort(elements);
    }
}

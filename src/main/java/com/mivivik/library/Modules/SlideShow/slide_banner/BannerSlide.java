/*
 * A slide that also reads contractor-filter data from the same JSON, so the banner fragment can
 * drop slides that the current contractor may not see.
 */
package com.mivivik.library.Modules.SlideShow.slide_banner;

import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Custom.entity.BaseFairFilterableElement;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.SlideShow.basement.Slide;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerSlide extends Slide {
    BaseFairFilterableElement filterableElement;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        // A new filter object is built on each parse; parse must run before
        // isAllowedForContractor, which reads this field.
        filterableElement = new BaseFairFilterableElement();
        filterableElement.parse(json);

        return super.parse(json);
    }

    public boolean isAllowedForContractor(Contractor contractor) {
        return filterableElement.allowForContractorAnd(contractor);
    }
}

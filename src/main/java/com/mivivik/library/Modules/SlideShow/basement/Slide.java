/*
 * Parses one JSON slide into a bound element: the base parse runs first, then the image and title
 * strings are attached to their view ids.
 */
package com.mivivik.library.Modules.SlideShow.basement;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Slide extends BindElement {

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        T t = super.parse(json);
        // getString throws JSONException when "image" is absent, while optString lets a slide
        // without a title through.
        addImage(R.id.image, json.getString("image"));
        addText(R.id.title, json.optString("title"));

        return t;
    }

}

/*
 * Holds one picture item parsed from JSON: the URL under "image", plus whatever the base element
 * parses.
 */
package com.mivivik.library.Modules.Picture;

import com.mivivik.library.Core.module.BaseModuleElement;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureElement extends BaseModuleElement {

    String picture; //URL to picture

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject data) throws JSONException {
        // optString does not throw when "image" is absent, so an item without a picture still
        // parses.
        picture = data.optString("image");
        return super.parse(data);
    }
}

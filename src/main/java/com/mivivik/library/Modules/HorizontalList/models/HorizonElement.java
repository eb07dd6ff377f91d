/*
 * Reads an optional title from the element's JSON, then hands the object to the base parser. A
 * null object leaves the title unset but is still passed to super.parse.
 */
package com.mivivik.library.Modules.HorizontalList.models;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;

import org.json.JSONException;
import org.json.JSONObject;

public class HorizonElement extends BindElement {
    public String title;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject obj) throws JSONException {
        if(obj != null) {
            title = obj.optString("title");
        }
        return super.parse(obj);
    }
}

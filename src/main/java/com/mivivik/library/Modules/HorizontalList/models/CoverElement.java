/*
 * Reads a cover entry's name, tape text and graphic link from JSON, then registers view bindings
 * before the base parser runs. The tape text goes into the discount label, which is visible only
 * when Util.nullOrEmpty is false for it, and the graphic link is bound to the image view.
 */
package com.mivivik.library.Modules.HorizontalList.models;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class CoverElement extends BindElement {

    String name;
    String tapeText;
    String graphicLink;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject obj) throws JSONException {
        name = emptyCheck(obj.optString("name"));
        tapeText = emptyCheck(obj.optString("tapeText"));
        graphicLink = obj.optString("graphicLink");

        bind(obj);
        return super.parse(obj);
    }

    private void bind(JSONObject obj) {
        addText(R.id.l_promo_discount, tapeText);
        setVisibleOrGone(R.id.l_promo_discount, !Util.nullOrEmpty(tapeText));

        addImage(R.id.image, graphicLink);
    }
}

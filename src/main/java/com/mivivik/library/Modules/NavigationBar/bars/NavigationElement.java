/*
 * Parses one navigation entry from JSON and registers its title and image for binding under
 * R.id.title and R.id.image. The adapters read the parsed title for button text and click
 * reporting.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationElement extends BindElement {
    public String title;
    public String image;
    public String image_alternative;

    public NavigationElement() {
        super(0);
    }

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject o) throws JSONException {
        super.parse(o);
        // optString never returns null, so all three fields are non-null after parse.
        // image_alternative comes from the "image_selected" key and is not registered for binding.
        image = o.optString("image");
        image_alternative = o.optString("image_selected");

        title = o.optString("title");

        addText(R.id.title, title);
        addImage(R.id.image, image);

        return ((T) this);
    }

    public String getTitle() {
        return title;
    }
}

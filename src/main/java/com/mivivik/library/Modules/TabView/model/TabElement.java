/*
 * A single module tab parsed from JSON, with its target page id, title, description and a
 * selection flag. The adapter reads and changes the flag.
 */
package com.mivivik.library.Modules.TabView.model;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TabElement extends BindElement {
    public int pageId;
    public String name, desc;

    public boolean isSelected = false;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject element) throws JSONException {
        // Set to -1 when "internal_link" is missing.
        pageId = element.optInt("internal_link", -1);

        name = element.optString("title");
        desc = element.optString("description");

        // Runs after name and desc are assigned, so the registered texts hold the parsed values.
        bind();

        return super.parse(element);
    }

    private void bind() {
        addText(R.id.mod_tab_title, name);
        addText(R.id.mod_tab_desc, desc);
    }
}

/*
 * Fills a menu item from JSON after the base fields are parsed: a missing "parent" gives -1, the
 * level id the fragment uses for the root menu, and need_login counts as true only when it equals
 * 1.
 */
package com.mivivik.library.Modules.Menu.sliding;

import com.mivivik.library.Core.module.BaseModuleElement;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuElement extends BaseModuleElement {
    public String       title;
    public String       image;
    public String       elementType;
    public int          parentId;
    public int          type;
    public boolean      needLogin;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject o) throws JSONException {
        BaseModuleElement el = super.parse(o);

        title = o.optString("title", "");
        image = o.optString("image");
        elementType = o.optString("element_type");
        parentId = o.optInt("parent", -1);
        type = o.optInt("type");
        needLogin = o.optInt("need_login", 0) == 1;
        // The returned object is whatever the base parse gave, cast to the caller's chosen type.
        return (T)el;
    }
}

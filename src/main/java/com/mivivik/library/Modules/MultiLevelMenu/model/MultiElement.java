/*
 * Models one node of a multi-level menu tree, filled from a JSON object by parse and linked into
 * the tree by MultiElementParser through createRootElement. parse reads the display fields and
 * resolves the separator/element kind, the element type and the default collapsed rule. It then
 * hands the object to the base tree element. resetCollapsedStateToDefault later walks the subtree
 * and sets each node's collapsed flag from that node's own rule and the login state, which is read
 * once at the top.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeElement;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiElement extends TreeElement<MultiElement> {

    public Type type;
    public String name;
    public String category;
    public String data;
    public String icon;
    public boolean needLogin;
    public String icon_left;
    public String icon_right;
    public String pageType;
    public MultiLevelMenuElementType elementType;

    public CollapsedState defaultCollapsedState = CollapsedState.AlwaysCollapsed;

    public MultiElement(MultiElement parent) {
        super(parent);
    }

    /**
     * Each call returns a fresh root node whose children are the top-level entries of the array.
     */
    public static MultiElement createRootElement(JSONArray objects) throws JSONException {
        return MultiElementParser.create(objects).parse();
    }

    @Override
    protected TreeElement setParent(MultiElement parent) {
        return super.setParent(parent);
    }

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject obj) throws JSONException {
        name = obj.optString("title");
        if (name == null) name = "";
        category = obj.optString("category");
        needLogin = obj.optInt("need_login", 0) == 1;
        icon = obj.optString("icon");
        icon_left = obj.optString("icon_left");
        // An explicit JSON null for data becomes an empty string rather than going through
        // optString.
        data = (obj.has("data") && obj.isNull("data")) ? "" : obj.optString("data");
        icon_right = obj.optString("icon_right");

        // image is the fallback source for the icon when icon is absent or empty.
        if (Util.nullOrEmpty(icon)) {
            icon = obj.optString("image");
        }

        // type 0, which is also the default when the key is missing, gives Element; 1 and every
        // other value give Separator.
        switch (obj.optInt("type", 0)) {
            case 0:
                type = Type.Element;
                break;
            case 1:
                type = Type.Separator;
                break;
            default:
                type = Type.Separator;
                break;
        }

        elementType = MultiLevelMenuElementType.getFromName(Json.optString(obj, "element_type"));
        defaultCollapsedState = CollapsedState.from(obj.optInt("default_collapsed_state", CollapsedState.AlwaysCollapsed.id));

        // A single space as icon is treated as no icon.
        if (" ".equals(icon)) {
            icon = "";
        }
        // pageType is set only when action.json exists; otherwise it keeps its previous value.
        JSONObject action = obj.has("action") ? obj.getJSONObject("action") : null;

        JSONObject json = action != null && action.has("json") ? action.getJSONObject("json") : null;
        if (json != null) {
            pageType = obj.getJSONObject("action").getJSONObject("json").optString("page_type");
        }


        return super.parse(obj);
    }

    @Override
    public int compareTo(BaseModuleElement another) {
        return super.compareTo(another);
    }

    public void resetCollapsedStateToDefault() {
        resetCollapsedStateInternal(Tools.getUser().isLoggedIn());
    }

    /**
     * Example: CollapsedWhenLogged gives collapsed true for a logged-in user and false for a
     * guest. Children are visited over a copy of the list and null entries are skipped, so every
     * node below follows its own rule with the same login flag.
     */
    private void resetCollapsedStateInternal(boolean isLoggedId) {
        switch (defaultCollapsedState) {
            case AlwaysCollapsed:
                this.collapsed = true;
                break;
            case AlwaysExpanded:
                this.collapsed = false;
                break;
            case CollapsedWhenLogged:
                this.collapsed = isLoggedId;
                break;
            case CollapsedWhenNotLogged:
                this.collapsed = !isLoggedId;
                break;
        }
        for (MultiElement child : new ArrayList<>(getChildren())) {
            if (child != null) {
                child.resetCollapsedStateInternal(isLoggedId);
            }
        }
    }
}

/*
 * Holds one grid button parsed from a JSON object: image path, title, order, highlight and list
 * flags, box name, element type and promotion type. Optional keys fall back to empty strings, zero
 * or false. A contractor filter is created only when region or department keys are present.
 */
package com.mivivik.library.Modules.ButtonsGrid;

import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Custom.entity.BaseFairFilterableElement;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonGridElement extends BaseModuleElement {
    /**
     * Copied from elementId, which the base parse fills in.
     */
    int id;
    int type;
    String image;
    String title;
    int order;
    String box;
    /**
     * Filled from "element_type"; the grid fragment compares it with "fair_offer" to hide
     * fair-offer buttons when no fair offer exists.
     */
    String tag;
    String promotionType;
    boolean showDirectly;
    boolean highlight;
    /**
     * Stays null unless "macroregion" or "department" is present; null means the element is not
     * filtered by contractor.
     */
    BaseFairFilterableElement filterableElement;


    @Override
    public <T extends BaseModuleElement> T parse(JSONObject jObj) throws JSONException {
        // Must run first, because id below reads elementId set by the base class.
        super.parse(jObj);

        id = elementId;
        image = jObj.optString("image", "");
        title = jObj.optString("title", "");
        order = jObj.optInt("order",0);
        highlight = jObj.optBoolean("highlighted", false);
        showDirectly = jObj.optBoolean("show_list_directly", false);
        box = jObj.optString("box", "");
        tag = jObj.optString("element_type", "");
        promotionType = jObj.optString("promotionType", "");

        // Either key alone is enough to build the filter, which then parses the same JSON object.
        if(jObj.has("macroregion") || jObj.has("department")){
            filterableElement = new BaseFairFilterableElement();
            filterableElement.parse(jObj);
        }

        // Unchecked cast that lets callers receive the element as whatever subtype they ask for.
        return (T) this;
    }

    public BaseFairFilterableElement getFilterableElement() {
        return filterableElement;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getBox() {
        return box;
    }

    public boolean isShowDirectly() {
        return showDirectly;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public String getPromotionType() {
        return promotionType;
    }
}

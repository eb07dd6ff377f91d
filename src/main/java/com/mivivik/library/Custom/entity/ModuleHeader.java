/*
 * Holds a module header's title, subtitle, image and click action, built either from JSON or from
 * given values. Its chainable setters each return this. HeaderAdapter reads it and hides the
 * header when the title is null or empty.
 */
package com.mivivik.library.Custom.entity;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleHeader {

    String title;
    String subTitle;
    String image;
    IAction action;
    /**
     * Raw string of the source JSON; only the JSON constructor sets it.
     */
    String json;


    public ModuleHeader(JSONObject data) throws JSONException {
        // With null data every field stays null, so HeaderAdapter hides the header.
        if (data == null) {
            title = null;
            return;
        }
        json = data.toString();
        // optJSONObject gives null when "action" is missing or not an object.
        action = ActionBank.createFromJson(data.optJSONObject("action"));
        // optString turns a missing key into "", which also counts as an empty title.
        title = data.optString("title");
        subTitle = data.optString("subtitle");
        image = data.optString("image");
    }

    public ModuleHeader(String title, String subTitle, String image, IAction action) {
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
        this.action = action;
    }

    public ModuleHeader setTitle(String title) {
        this.title = title;
        return this;
    }

    public ModuleHeader setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public ModuleHeader setImage(String image) {
        this.image = image;
        return this;
    }

    public ModuleHeader setAction(IAction action) {
        this.action = action;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImage() {
        return image;
    }

    public IAction getAction() {
        return action;
    }
}

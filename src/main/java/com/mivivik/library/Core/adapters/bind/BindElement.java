/*
 * Builds an ordered list of view-binding instructions, each pairing a view id with a BindType and
 * a value, which BindAdapterBase applies to a row. The fluent add and set methods append to that
 * list and return this for chaining. parse and export move the list to and from a "bind_data" JSON
 * array of objects keyed "_1" for the id, "_2" for the type code and "_3" for the value.
 */
package com.mivivik.library.Core.adapters.bind;

import android.text.Spannable;
import android.view.View;

import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindElement extends BaseModuleElement {
    /**
     * Kept in insertion order because BindAdapterBase applies bindings in sequence, and later
     * bindings on the same id override earlier ones.
     */
    protected ArrayList<BindData> bindings;

    public BindElement(int capacity) {
        bindings = new ArrayList<>(capacity);
    }

    public BindElement() {
        bindings = new ArrayList<>(5);
    }

    public BindElement addText(int id, int textId) {
        return addText(id, Tools.Res.string(textId));
    }

    /**
     * Null text adds nothing. When the element already has an action, an ACTION binding for the
     * same id follows, so the action must be set before this call for the view to become
     * clickable.
     */
    public BindElement addText(int id, String text) {
        if (text != null) {
            bindings.add(new BindData(id, BindType.TEXT, emptyCheck(text)));
            if (action != null)
                addAction(id, action);
        }

        return this;
    }

    public BindElement addSpannableText(int id, Spannable text) {
        if (text != null) {
            bindings.add(new BindData(id, BindType.TEXT, text));
            if (action != null)
                addAction(id, action);
        }
        return this;
    }

    public BindElement addImage(int id, String path) {
        if (path != null) {
            bindings.add(new BindData(id, BindType.IMAGE, emptyCheck(path)));
            if (action != null)
                addAction(id, action);
        }

        return this;
    }

    /**
     * Unlike the text and image methods, this never adds an ACTION binding.
     */
    public BindElement setBackground(int viewId, int resourceId){
        bindings.add(new BindData(viewId, BindType.BACKGROUND, resourceId));

        return this;
    }

    public BindElement addAction(int id, IAction action) {
        if (action != null) {
            bindings.add(new BindData(id, BindType.ACTION, action));
        }
        return this;
    }

    public BindElement setVisibleOrGone(int id, boolean state) {
        bindings.add(new BindData(id, BindType.VISIBILITY, state ? View.VISIBLE : View.GONE));
        return this;
    }

    public BindElement setVisibleOrInvisible(int id, boolean state) {
        bindings.add(new BindData(id, BindType.VISIBILITY, state ? View.VISIBLE : View.INVISIBLE));
        return this;
    }

    /**
     * Parsed entries are appended to the existing bindings rather than replacing them. Every value
     * is read with optString, so numeric values come back as Strings, and an unknown type code
     * becomes TEXT through BindType.fromInt.
     */
    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        BaseModuleElement element = super.parse(json);
        JSONArray bindData = Json.optArray(json, "bind_data");
        if (bindData == null) bindData = new JSONArray();

        for (int i = 0; i < bindData.length(); i++){
            JSONObject jsonObject = bindData.optJSONObject(i);
            BindType type = BindType.fromInt(jsonObject.optInt("_2"));
            bindings.add(new BindData(jsonObject.optInt("_1"), type, jsonObject.optString("_3")));
        }

        return (T) element;
    }

    /**
     * JSON syntax errors are printed and swallowed; this element is returned either way, cast to
     * whatever type the caller expects.
     */
    public <Y> Y parseOpt(String json) {
        try {
            parse(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return (Y) this;
    }

    @Override
    public JSONObject export() throws JSONException {
        // Entries keep list order, and the type codes written here are what parse later passes to
        // BindType.fromInt.
        JSONObject json = super.export();
        JSONArray jsonArray = new JSONArray();

        // Actions and spannable texts cannot be serialized, so they are skipped
        for (BindData data : bindings){
            if(data.type != BindType.ACTION && !(data.data instanceof Spannable)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("_1", data.id);
                jsonObject.put("_2", data.type.getType());
                jsonObject.put("_3", data.data);
                jsonArray.put(jsonObject);
            }
        }

        json.put("bind_data", jsonArray);

        return json;
    }

    /**
     * Declared as an inner rather than a static class, so each instance holds a reference to its
     * enclosing BindElement.
     */
    class BindData {
        int id;
        Object data;
        BindType type;

        public BindData(int id, BindType type, Object data) {
            this.id = id;
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Only the exact string "null" is replaced, with an empty string; addText and addImage check
     * for null before calling it.
     */
    public String emptyCheck(String text){
        return text.equals("null") ? "" : text;
    }
}

/*
 * Holds the actions parsed from a JSON array of objects with "action", "name" and "url" fields,
 * and answers lookups by action type. One lookup can also show or hide a view. Every lookup scans
 * the entries in a block synchronized on this. The constructor also builds a comma-joined string
 * of the action values.
 */
package com.mivivik.library.Custom.entity;

import android.view.View;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Utility.Json;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllowedActions {
    public static class Entry {
        String action;
        String name;
        String url;

        public Entry(String action, String name, String url) {
            this.action = action;
            this.name = name;
            this.url = url;
        }

        public String getAction() {
            return action;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }


    HashSet<Entry> allowed;
    private String commaSeparated = "";

    public AllowedActions(JSONArray allowed) throws JSONException {
        // A null array gives an empty set and leaves commaSeparated as an empty string.
        this.allowed = new HashSet<>(allowed != null ? allowed.length() : 0);
        if (allowed == null)
            return;
        
        for (JSONObject o : Json.iterate(allowed)) {
            // Entry does not override equals or hashCode, so each parsed object is kept even when
            // its fields equal another's.
            this.allowed.add(new Entry(
                    o.optString("action"),
                    o.optString("name"),
                    o.optString("url")));
            // The string keeps a trailing comma: actions "buy" and "share" give "buy,share,". A
            // missing "action" key adds an empty value, because optString returns "".
            this.commaSeparated += o.optString("action") + ",";
        }
    }

    public boolean has(String actionType) {
        if (actionType == null)
            return false;

        synchronized (this) {
            for(Entry e: allowed ){
                if (actionType.equals(e.action))
                    return true;
            }
        }
        return false;
    }

    /**
     * Shows the view when a matching entry exists and sets it to GONE otherwise. A null view only
     * yields the boolean.
     */
    public boolean visible(String actionType, View view) {
        if (actionType == null)
            return false;

        synchronized (this) {
            for (Entry e : allowed) {
                if (actionType.equals(e.action)) {
                    if (view != null)
                        view.setVisibility(View.VISIBLE);
                    return true;
                }
            }

            if (view != null)
                view.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Returns the first match in HashSet iteration order, which is not fixed. When several entries
     * share an action type, which one is returned is not defined.
     */
    public Entry get(String actionType){
        if (actionType == null)
            return null;

        synchronized (this) {
            for(Entry e: allowed ){
                if (actionType.equals(e.action))
                    return e;
            }
        }
        return null;
    }

    public boolean visible(String actionType, BindViewHolder holder, int viewId){
        // The view is looked up in holder.children only when holder.checkAllExist(viewId) is true.
        // Otherwise null is passed and only the result is computed.
        return visible(actionType, holder.checkAllExist(viewId) ? holder.children.get(viewId) : null);
    }

    public String getCommaSeparated() {
        return commaSeparated;
    }
}

/*
 * Base info for list modules. It keeps the list elements and the productsCount read from the
 * module data, and builds paged variants of jsonUrl by setting the start and limit query
 * parameters.
 */
package com.mivivik.library.Core.module;

import android.net.Uri;

import com.mivivik.library.Rest.model.WebUtility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ListModuleInfoBase extends BaseModuleInfo {
    public int productsCount = 0;
    protected ArrayList<BaseModuleElement> elements = new ArrayList<>();

    public ListModuleInfoBase(ModuleType moduleType) {
        super(moduleType);
    }

    public ListModuleInfoBase(ModuleType moduleType, TargetLayer moduleLayer) {
        super(moduleType, moduleLayer);
    }

    public List<BaseModuleElement> getElements() {
        return elements;
    }

    @Override
    public void importFromJson(JSONObject j) throws JSONException {
        super.importFromJson(j);
    }

    @Override
    public void importDataFromJson(JSONObject j) throws JSONException {
        super.importDataFromJson(j);
        if (j != null) {
            // productsCount is -1 when the data lacks the key and stays 0 before any data arrives.
            productsCount = j.optInt("productsCount", -1);
        }
    }

    /**
     * Replaces start only when jsonUrl already has that parameter; otherwise it returns the URL
     * unchanged, or "" when it is null. For example, "/list?start=0" with page 2 gets start set to
     * 2.
     */
    public String getUrlForPage(int loadingPage) {
        Uri uri = Uri.parse(jsonUrl != null ? jsonUrl : "");
        return uri.getQueryParameter("start") != null ? WebUtility.setParam(jsonUrl != null ? jsonUrl : "", "start", String.valueOf(loadingPage)) : (jsonUrl != null ? jsonUrl : "");
    }

    /**
     * Always sets both start and limit, adding them when they are missing.
     */
    public String getUrlForPage(int loadingPage, int limit) {
        Uri.parse(jsonUrl != null ? jsonUrl : "");
        return WebUtility.setParam(WebUtility.setParam(jsonUrl != null ? jsonUrl : "", "start", String.valueOf(loadingPage)), "limit", String.valueOf(limit));
    }
}

/*
 * Opens a page by id, or reloads the current page when it already shows that id for the same
 * caller. The JSON constructor reads the id, name and module parameters. performAction compares
 * the caller keys stored on the current page with those carried by the action wrapper. It then
 * either reloads or sends a navigation request with the wrapper's properties plus the module
 * parameters. Builder-style setters collect a separate params map that callers read through
 * getParams.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.AppNamespace;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.data.ModuleParams;
import com.inverce.mod.core.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class ActionPage extends IAction {

    int pageId;
    String pageName;
    HashMap<String, Object> params;

    /**
     * Sent to the target page under EDIT_MODULES; from JSON it holds "params" as URL data and
     * "module_overrides" as JSON data.
     */
    ModuleParams moduleParams;

    public ActionPage(JSONObject object) {
        super(object);
        this.pageId = object.optInt("page_id");
        moduleParams = ModuleParams.create()
                .attachUrlData(Json.optObject(object, "params"))
                .attachJsonData(Json.optObject(object, "module_overrides"));
        this.pageName = object.optString("page_name");
    }

    /**
     * Unlike the JSON constructor, this one starts params as an empty map and passes no type id to
     * IAction.
     */
    public ActionPage(int pageId) {
        this.pageId = pageId;
        moduleParams = ModuleParams.create();
        pageName = "";
        params = new HashMap<>();
    }

    @Override
    public void performAction(View sourceView, ActionWrapper actionWrapper) {
        // reloadContent starts from whether the current page has this id, and the checks below can
        // only turn it off.
        boolean reloadContent = Page.isOnPage(pageId, null);
        // If fetching the page or a String cast throws, the exception is swallowed and
        // reloadContent keeps the value it had at that moment.
        try {
            BasePageFragment page = Page.page();
            String pageCallerSid = (String) page.getParameter(AppNamespace.CALLER_SID);
            Object pageCaller = page.getParameter(AppNamespace.CALLER);
            String callerSid = (String) actionWrapper.getParameter(AppNamespace.CALLER_SID);
            Object caller = actionWrapper.getParameter(AppNamespace.CALLER);

            // Reload only when the current page was opened by the same caller
            if (pageCallerSid != null && !pageCallerSid.equals(callerSid)) {
                reloadContent = false;
            }

            // Same rule for the caller object: a page opened with caller A, reached through a
            // wrapper carrying caller B, leaves reloadContent false, so navigation happens. A page
            // with no caller adds no restriction.
            if (pageCaller != null && !pageCaller.equals(caller)) {
                reloadContent = false;
            }
        } catch (Exception ignored) {
        }


        if (reloadContent) {
            Page.page().reloadContent(true);
        } else {
            // The warning does not stop navigation; the request is still sent for an id that
            // Schema does not know.
            if (Schema.getPage(pageId) == null) {
                Log.w("Can't navigate to page with id: " + pageId + ". Page does not exist in DB.");
            }
            NavigationRequest.toPage(pageId)
                    .setParams(actionWrapper.getProperties())
                    .addParam(AppNamespace.EDIT_MODULES, moduleParams)
                    .go();
        }
    }

    public int getPageId() {
        return pageId;
    }

    public ActionPage setParams(HashMap<String, Object> params) {
        this.params = params;
        return this;
    }

    /**
     * addParams and addParam create the map on demand because the JSON constructor leaves it null,
     * and setParams may also set it to null.
     */
    public ActionPage addParams(HashMap<String, Object> params) {
        if (this.params == null)
            this.params = new HashMap<>();
        this.params.putAll(params);
        return this;
    }

    public ActionPage addParam(String key, Object value) {
        if (params == null)
            params = new HashMap<>();

        params.put(key, value);

        return this;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    /**
     * Stores the offer source under the SOURCE key through addParam, creating the map if needed.
     */
    public ActionPage setSource(OfferSource source) {
        return addParam(AppNamespace.SOURCE, source);
    }
}

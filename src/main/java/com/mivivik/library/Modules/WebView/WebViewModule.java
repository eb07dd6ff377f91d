/*
 * Describes a WebView module built from JSON and registers its two templates, 2501 and 2502, both
 * full height with the module_webview layout, in a static block that runs when the class first
 * loads. WebViewFragment renders it and reads these fields directly.
 */
package com.mivivik.library.Modules.WebView;

import android.view.ViewGroup;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewModule extends BaseModuleInfo {
    static {
        TemplateRegisterHelper.onModule(ModuleType.WebView)
                .withBaseHeightDp(ViewGroup.LayoutParams.MATCH_PARENT)
                .register(2501, ViewGroup.LayoutParams.MATCH_PARENT, "form_login", R.layout.module_webview)
                .register(2502, ViewGroup.LayoutParams.MATCH_PARENT, "web_view_html", R.layout.module_webview)
        ;
    }

    String url;
    String html;
    boolean addMiviVikAuth;
    String addMiviVikAuthApp;
    String method;

    public WebViewModule() {
        super(ModuleType.WebView, TargetLayer.CONTENT_SINGLE);
    }


    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return WebViewFragment.class;
    }

    @Override
    public void importFromJson(JSONObject values) throws JSONException {
        super.importFromJson(values);
        // optString yields an empty string, not null, for a missing page_url, page_html or method,
        // and optBoolean yields false for a missing add_mivivik_auth; only add_mivivik_auth_app
        // defaults to null.
        url = values.optString("page_url");
        html = values.optString("page_html");
        addMiviVikAuth = values.optBoolean("add_mivivik_auth");
        addMiviVikAuthApp = values.optString("add_mivivik_auth_app", null);
        method = values.optString("method");
    }
}

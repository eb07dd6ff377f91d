/*
 * Hosts a WebView module: it configures the WebView, fetches module data on every resume, and
 * loadModule picks how to fill the view. Template 2501 with a URL goes to the PDF viewer when the
 * URL contains "pdf" or "ashx", to a POST when method is "POST", and to a GET otherwise, while
 * template 2502 loads the module's inline HTML. GET and POST add app credentials only when the
 * module asks for auth and an AppInfo exists for its app; the authenticated POST runs through
 * OkHttp and is cancelled in onPause.
 */
package com.mivivik.library.Modules.WebView;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivivik.library.AppConfigPreset;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.interceptors.MiviVikInterceptor;
import com.mivivik.library.Rest.interfaces.CallToIRestAsyncCompleted;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Rest.model.ConnectionManagerException;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.collections.MapMaker;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class WebViewFragment extends BaseModuleFragment<WebViewModule> {
    WebView content;
    /**
     * Authenticated POST in flight; set only by loadPost and cancelled when the fragment pauses.
     */
    Call postCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_webview, container, false);
        // The layout's root view is the WebView itself, so module_webview must keep a WebView at
        // its root for this cast.
        content = (WebView) view;
        content.getSettings().setJavaScriptEnabled(true);
        content.setWebViewClient(new WebViewClient());
        content.setWebChromeClient(new WebChromeClient());
        content.getSettings().setBuiltInZoomControls(false);
        content.getSettings().setSupportZoom(false);
        content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        content.getSettings().setAllowFileAccess(true);
        content.getSettings().setDomStorageEnabled(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again on each resume, so loadModule may reload the page every time the
        // fragment returns.
        fetchModuleData(true);
    }

    @Override
    public void loadModule(WebViewModule data, Exception error) {
        if (data == null || !isAdded() || error != null) return;

        // The URL passes through DataSource.parseParams and is stored back before routing, so
        // every later load uses the parsed value.
        data.url = DataSource.parseParams(data.url);
        if (data.isTemplateOneOf(2501) && data.url != null) {
            if (data.url.contains("pdf") || data.url.contains("ashx")) {
                loadPdf();
            } else if ("POST".equals(data.method)) {
                loadPost();
            } else {
                loadGet();
            }
        } else if (data.isTemplateOneOf(2502)) {
            loadHtml();
        }
        // After loading, the WebView's layout height is set to -1, the value of MATCH_PARENT.
        Ui.Layout.on(content).height(-1, true).done();
    }

    private void loadHtml() {
        // With null html nothing is loaded and the WebView keeps its current content.
        if (module.html != null) {
            content.loadData(module.html, "text/html", "UTF-8");
        }
    }

    private void loadGet() {
        // The app-id and token headers are sent only when the module asks for auth and an AppInfo
        // exists for addMiviVikAuthApp.
        MiviVikInterceptor.AppInfo info = MiviVikInterceptor.perAppId.get(module.addMiviVikAuthApp);
        if (module.addMiviVikAuth && info != null) {
            content.loadUrl(module.url, MapMaker.New("app-id", info.getAppId()).put("token", info.token()).build());
        } else {
            content.loadUrl(module.url);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Rest.cancelIfPossible(postCall);
    }

    private void loadPost() {
        MiviVikInterceptor.AppInfo info = MiviVikInterceptor.perAppId.get(module.addMiviVikAuthApp);
        if (module.addMiviVikAuth && info != null) {
            // With auth, the page is fetched through the app's OkHttp client instead of by the
            // WebView itself, and the call is kept so onPause can cancel it.
            postCall = createRequestPost();
            postCall.enqueue(new CallToIRestAsyncCompleted(new IRestAsyncCompleted<String>() {
                @Override
                public void requestComplete(String obj, ConnectionManagerException ex) {
                    if (obj != null && content != null) {
                        // The response is loaded as HTML with Rest.hostUrl(module.url) as base URL
                        // so relative links resolve against it; a null body or a released view
                        // leaves the page unchanged.
                        content.loadDataWithBaseURL(Rest.hostUrl(module.url), obj, "text/html", "UTF-8", null);
                    }
                }
            }));
        } else {
            // Without auth the WebView itself posts to the URL with an empty body.
            content.postUrl(module.url, new byte[0]);
        }
    }

    private void loadPdf() {
        content.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The target URL is Uri-encoded and appended as a query value to the viewer prefix from
        // AppConfigPreset.local, so the viewer page renders the document; zoom controls are turned
        // back on for this case only.
        final String pdfUrl = AppConfigPreset.local("https://docs.google.com/gview?embedded=true&url=") + Uri.encode(module.url);
        content.getSettings().setBuiltInZoomControls(true);
        WebViewHelper.INSTANCE.fetchPage(pdfUrl, content, _unused -> null);
    }

    Call createRequestPost() {
        MediaType jsonFormat = MediaType.parse("application/json");

        // The POST carries an empty body typed as JSON, and FORCE_NETWORK makes the request skip
        // any cached response.
        RequestBody emptyBody = RequestBody.create(jsonFormat, "");

        Request.Builder builder = new Request.Builder()
                .method("POST", emptyBody)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(module.url);

        return Rest.clientDefault().newCall(builder.build());
    }
}

/*
 * Shows one news entry as HTML in a WebView. Each resume asks the base class to fetch data again.
 * The worker step then finds the entry, either from the WrapModuleElement passed as "caller" or
 * from a "caller_sid" id looked up first through NewsRepository and then in the local database.
 * loadModule hides the whole view when nothing was found. Otherwise it reports the entry by title
 * and loads its full mobile content, falling back to the plain content and then to an empty page.
 */
package com.mivivik.library.Modules.News.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.DataSources.models.stored.NewsElement;
import com.mivivik.library.DataSources.models.stored.NewsElement_Table;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.Modules.News.NewsRepository;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Fragment prezentujący szczegóły wybranego newsa
 */
public class NewsDetailsFragment extends BaseModuleFragment<NewsModule> {

    ViewGroup mView;
    WebView webView;
    NewsElement element;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_news_details, container, false);
        webView = (WebView) mView.findViewById(R.id.web_view);
        // JavaScript is on, and pages use the wide viewport without overview scaling; pinch zoom
        // works but the on-screen zoom buttons are hidden.
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the entry is looked up again each time the fragment comes back.
        fetchModuleData(true);
    }

    /**
     * Gives a passed WrapModuleElement priority over an id; if neither param is set, the result is
     * null.
     */
    private NewsElement getElement() {
        NewsElement element = null;
        if (params.get(WrapModuleElement.class, "caller") != null) {
            element = (NewsElement) params.get(WrapModuleElement.class, "caller").getData();
        } else {
            Object sid = params.get("caller_sid");
            if (sid != null) {
                element = NewsRepository.INSTANCE.getNewsFromApi(sid.toString());

                if (element == null) {
                    // Local fallback when the repository returns null; querySingle also gives null
                    // when no row has this id.
                    element = SQLite.select().from(NewsElement.class)
                            .where(NewsElement_Table.id.eq(sid.toString()))
                            .querySingle();
                }
            }
        }

        return element;
    }

    @Override
    public void loadModuleWorker(NewsModule module, Exception e) {
        // The lookup may wait for the network, so it runs here, off the UI thread.
        element = getElement();
    }

    @Override
    public void loadModule(NewsModule module, Exception e) {
        // The root view is hidden while element is null, so a failed lookup shows nothing instead
        // of an empty page.
        UI.visible(mView, element != null, true);
        if (element != null) {
            String content = "";

            Tools.getReporter().reportNewsEntryNew(element.title);

            // Order of choice: full mobile content, then plain content, otherwise the empty string
            // set above.
            if (!Util.nullOrEmpty(element.getFullContentMobile()))
                content = element.getFullContentMobile();
            else if (!Util.nullOrEmpty(element.getContent()))
                content = element.getContent();

            // The base URL is null, so the HTML is shown with no base address for resolving
            // relative links in it.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}

/*
 * Configures the news module: registers its three templates, picks the fragment for the chosen
 * template, and reads both the module config and the news data from JSON. importFromJson builds
 * the data URL from the config, or from the last filtered URL if one was set, and adds a full-body
 * parameter. importDataFromJsonRaw then turns the response into bindable elements and, for
 * template 2902 only, builds the city filter. setJsonUrl stores each new URL in lastFilteredUrl,
 * so a later config import keeps the filtered address instead of the one in the raw config.
 */
package com.mivivik.library.Modules.News;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ModuleHeader;
import com.mivivik.library.DataSources.models.stored.NewsElement;
import com.mivivik.library.Modules.News.adapters.NewsListAdapter;
import com.mivivik.library.Modules.News.adapters.NewsSimpleAdapter;
import com.mivivik.library.Modules.News.fragments.NewsDetailsFragment;
import com.mivivik.library.Modules.News.fragments.NewsFragment;
import com.mivivik.library.Modules.News.fragments.NewsListFragment;
import com.mivivik.library.Modules.News.model.FilterCity;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moduł z newsami
 */
public class NewsModule extends ListModuleInfoBase {
    static {
        // withAdapter puts NewsSimpleAdapter on the chain, while the list entry names
        // NewsListAdapter itself; the details entry gets no layout of its own because its fragment
        // inflates one.
        TemplateRegisterHelper.onModule(ModuleType.News)
                .checkFirstId(2901)
                .withAdapter(NewsSimpleAdapter.class)
                .register(1, "showcase", R.layout.template_news_showcase)
                .register(2, "list", R.layout.template_news_list, NewsListAdapter.class)
                .register(3, "details")
        ;
    }

    public ModuleHeader header;
    public String backupJsonUrl;
    /**
     * Written only by setJsonUrl and read back in importFromJson, so a filter chosen by the user
     * survives a config re-import.
     */
    public String lastFilteredUrl;

    /**
     * Null until the first 2902 data load, which is the only place it is filled from the response.
     */
    public FilterCity filterCity;

    private List<NewsElement> newsList;

    public NewsModule() {
        super(ModuleType.News);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        // Only 2902 and 2903 get their own fragments; any other id, showcase included, falls back
        // to the horizontal strip.
        switch (template.getId()) {
            case 2902:
                return NewsListFragment.class;
            case 2903:
                return NewsDetailsFragment.class;

            default:
                return NewsFragment.class;
        }
    }

    @Override
    public void importFromJson(JSONObject raw) throws JSONException {
        super.importFromJson(raw);

        // The list and the details templates both take a single content layer instead of the
        // module's default one.
        if (isTemplateOneOf(2902, 2903))
            moduleLayer = TargetLayer.CONTENT_SINGLE;

        // This runs after super has set jsonUrl from raw, so a remembered filtered URL replaces
        // the configured one.
        if (lastFilteredUrl != null)
            jsonUrl = lastFilteredUrl;

        header = new ModuleHeader("Wydarzenia", null, "drawable://" + R.drawable.icon_disclosure_indicator_active, new ActionPageSpecial(SpecialPage.News));
        // A missing key gives null, which NewsFragment treats as "no backup" through its
        // null-or-empty check.
        backupJsonUrl = raw.optString("json_backup_url", null);

        // The suffix starts with '&', so jsonUrl is expected to have a query already; for example
        // "…/news?city=1" becomes "…/news?city=1&full_body=true".
        if (jsonUrl != null)
            jsonUrl += "&full_body=true";
    }

    @Override
    public void importDataFromJsonRaw(String json) throws JSONException {
        // Gson maps the "data" array to news and "filter_city" to cityFilters, as set by the
        // annotations on NewsListData.
        NewsListData data = Rest.getGson().fromJson(json, NewsListData.class);

        newsList = data.news;
        // The strip binds each entry; a tap opens its details with the entry as the caller.
        elements.clear();
        for (NewsElement news : newsList) {
            elements.add(new WrapModuleElement(news).setNullAction(new ActionPageSpecial(SpecialPage.NewsDetails)).<BindElement>cast()
                    .addText(R.id.title, news.getTitle()).addImage(R.id.image, news.getImage()).addText(R.id.l_date_day, news.getNewsDate()));
        }
        // Only a list-template load with no filter yet takes the city filters from the response;
        // a list-template load keeps an existing filter, and other templates get an empty one.
        if (isTemplateOneOf(2902)) {
            if (filterCity == null)
                filterCity = new FilterCity(data.cityFilters);
        } else
            filterCity = new FilterCity();
    }

    @Override
    public BaseModuleInfo setJsonUrl(String newUrl) {
        // The URL is recorded before delegating, so the next importFromJson picks it up again.
        lastFilteredUrl = newUrl;
        return super.setJsonUrl(newUrl);
    }

    /**
     * Gson target for the data response: the entries plus the city names offered as filters.
     */
    public static class NewsListData {
        @SerializedName("data")
        List<NewsElement> news;

        @SerializedName("filter_city")
        List<CityFilter> cityFilters;

        public static class CityFilter {
            @SerializedName("name")
            public String name;
        }
    }
}

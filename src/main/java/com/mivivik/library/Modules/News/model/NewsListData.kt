/*
 * Gson model for a news list response: the news elements under "data" plus city filters under
 * "filter_city", each filter carrying only a name.
 */
package com.mivivik.library.Modules.News.model

import com.mivivik.library.DataSources.models.stored.NewsElement
import com.google.gson.annotations.SerializedName

class NewsListData {
    class CityFilter {
        @SerializedName("name")
        var name: String = ""
    }

    /**
     * JvmField exposes this as a plain public field to Java; a key missing from the JSON leaves
     * the empty default list.
     */
    @JvmField
    @SerializedName("data")
    var news: List<NewsElement> = listOf()
    @JvmField
    @SerializedName("filter_city")
    var cityFilters: List<CityFilter> = listOf()
}

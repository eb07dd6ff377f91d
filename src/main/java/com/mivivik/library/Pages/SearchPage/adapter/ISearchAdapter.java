/*
 * Contract for search result adapters so presenters can fill either adapter type through one
 * interface; searchMode is passed through unchanged and the map variant also carries per-ware
 * entries keyed by string.
 */
package com.mivivik.library.Pages.SearchPage.adapter;

import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.Pages.SearchPage.OzFromSearch;

import java.util.List;
import java.util.Map;

public interface ISearchAdapter {

    void setData(List<ViewOffersModel> list, int searchMode, Map<String, OzFromSearch> map);

    void setData(List<ViewOffersModel> list, int searchMode);

    <T extends ViewOffersModel> void addData(List<T> list, int searchMode);
}

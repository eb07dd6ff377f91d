/*
 * Holds the city choices for a news filter. The list constructor takes the names of the non-null
 * CityFilter entries, sorts them with Util.comparePolish and puts NO_CITY in front, while the
 * default constructor holds only NO_CITY.
 */
package com.mivivik.library.Modules.News.model;

import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.Utility.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilterCity extends ArrayList<String> {
    public static final String NO_CITY = "Brak";

    public FilterCity() {
        add(0, NO_CITY);
    }

    public FilterCity(List<NewsModule.NewsListData.CityFilter> cities) {
        // A null list gives a filter holding only NO_CITY.
        if (cities == null) cities = new ArrayList<>();

        for (NewsModule.NewsListData.CityFilter city : cities)
            if (city != null)
                add(city.name);
        Collections.sort(this, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return Util.comparePolish(s1, s2);
            }
        });
        // Added after sorting so the sort cannot move it away from index 0; every sorted name
        // shifts up by one index.
        add(0, NO_CITY);
    }
}

/*
 * Gson fills status from the JSON key "success" and elementList from the "data" array of
 * NewsElement; each field stays null when its key is absent.
 */
package com.mivivik.library.DataSources.models.rest;

import com.mivivik.library.DataSources.models.stored.NewsElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsResponse {
    @SerializedName("success")
    String status;
    @SerializedName("data")
    List<NewsElement> elementList;

    public String getStatus() {
        return status;
    }

    public List<NewsElement> getElementList() {
        return elementList;
    }
}

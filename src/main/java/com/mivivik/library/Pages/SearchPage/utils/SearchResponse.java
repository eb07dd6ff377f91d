/*
 * Gson target for a search response holding a total count and a list of product results. Missing
 * JSON fields leave totalSize at 0 and products null.
 */
package com.mivivik.library.Pages.SearchPage.utils;

import com.mivivik.library.DataSources.models.stored.SearchSubResults;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("totalSize")
    int totalSize;

    @SerializedName("products")
    List<SearchSubResults> products;

    public int getTotalSize() {
        return totalSize;
    }

    public List<SearchSubResults> getProducts() {
        return products;
    }

    /**
     * Copies one hash onto every product. A null product list is skipped.
     */
    public void setHash(String hash){
        if(products != null) for(SearchSubResults p : products) p.setHash(hash);
    }
}

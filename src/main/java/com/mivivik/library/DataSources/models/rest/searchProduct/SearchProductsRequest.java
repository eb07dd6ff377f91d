/*
 * Top-level search request body that combines paging, filter criteria and a fixed app tag. The
 * constructor takes paging and filter and sets app, and the chained setters return this.
 */
package com.mivivik.library.DataSources.models.rest.searchProduct;

import com.google.gson.annotations.SerializedName;

public class SearchProductsRequest {

    /**
     * Primitive boolean that is false unless setGetLastOrderedCount(true) is called.
     */
    @SerializedName("GetLastOrderedCount")
    public boolean getLastOrderedCount;
    @SerializedName("PaginationOptions") public PaginationOptions paginationOptions;
    @SerializedName("Filter") public Filter filter;
    @SerializedName("App") public String app;

    /**
     * Gson skips static and transient fields by default, so this constant is not written into the
     * request body.
     */
    transient final static String MOBILE = "mobile";

    public SearchProductsRequest(PaginationOptions paginationOptions, Filter filter) {
        this.paginationOptions = paginationOptions;
        this.filter = filter;
        // Every request built through this constructor carries "mobile" as its App value; no
        // setter changes it.
        this.app = MOBILE;
    }

    public SearchProductsRequest setGetLastOrderedCount(boolean getLastOrderedCount) {
        this.getLastOrderedCount = getLastOrderedCount;
        return this;
    }

    public SearchProductsRequest setPaginationOptions(PaginationOptions paginationOptions) {
        this.paginationOptions = paginationOptions;
        return this;
    }

    public SearchProductsRequest setFilter(Filter filter) {
        this.filter = filter;
        return this;
    }
}

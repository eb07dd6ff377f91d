/*
 * Paging block of a search request, serialized as Skip, Size and GetTotalCount. The constructor
 * sets all three, and the chained setters return this so one instance can be adjusted in place,
 * e.g. skip 40 with size 20 asks for the third page of twenty.
 */
package com.mivivik.library.DataSources.models.rest.searchProduct;

import com.google.gson.annotations.SerializedName;

public class PaginationOptions {
    @SerializedName("Skip")  public int skip;
    @SerializedName("Size") public int size;
    @SerializedName("GetTotalCount") public boolean getTotalCount;

    public PaginationOptions(int skip, int size, boolean getTotalCount) {
        this.skip = skip;
        this.size = size;
        this.getTotalCount = getTotalCount;
    }

    public PaginationOptions setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public PaginationOptions setSize(int size) {
        this.size = size;
        return this;
    }

    public PaginationOptions setGetTotalCount(boolean getTotalCount) {
        this.getTotalCount = getTotalCount;
        return this;
    }
}

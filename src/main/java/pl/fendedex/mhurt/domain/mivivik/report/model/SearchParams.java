/*
 * Describes a search query for reporting, serialized by Gson with the keys phrase, size, from,
 * selectedPage, priceFrom, priceTo, filter, group and sort. Each setter returns this for chaining.
 * Unset fields keep their defaults: the numbers are zero, the query is null, the filter is a plain
 * empty object, the group is empty and the sort is "score".
 */
package pl.fendedex.mhurt.domain.mivivik.report.model;

import com.google.gson.annotations.SerializedName;

public class SearchParams {

    @SerializedName("phrase")
    String query;
    @SerializedName("size")
    int limit;
    @SerializedName("from")
    int start;
    @SerializedName("selectedPage")
    int page;
    @SerializedName("priceFrom")
    double priceMin;
    @SerializedName("priceTo")
    double priceMax;
    @SerializedName("filter")
    Object object = new Object();
    @SerializedName("group")
    String group = "";
    @SerializedName("sort")
    String sort = "score";

    public Object getObject() {
        return object;
    }

    /**
     * Any object may be passed here, and Gson writes it under filter according to its runtime
     * type.
     */
    public SearchParams setObject(Object object) {
        this.object = object;
        return this;
    }

    public String getGroup() {
        return group;
    }

    public SearchParams setGroup(String group) {
        this.group = group;
        return this;
    }

    public String getSort() {
        return sort;
    }

    public SearchParams setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public SearchParams setQuery(String query) {
        this.query = query;
        return this;
    }

    public double getPriceMin() {
        return priceMin;
    }

    public SearchParams setPriceMin(double priceMin) {
        this.priceMin = priceMin;
        return this;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public SearchParams setPriceMax(double priceMax) {
        this.priceMax = priceMax;
        return this;
    }

    public int getStart() {
        return start;
    }

    public SearchParams setStart(int start) {
        this.start = start;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public SearchParams setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public int getPage() {
        return page;
    }

    public SearchParams setPage(int page) {
        this.page = page;
        return this;
    }
}

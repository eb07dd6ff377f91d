/*
 * Search criteria that Gson serializes under the capitalized JSON key on each field. Every setter
 * assigns one field and returns this, so a filter is built as one fluent chain, e.g. new
 * Filter().setSearch(text).setSort(order). Fields never set keep Java defaults: the String fields
 * stay null and the two booleans stay false.
 */
package com.mivivik.library.DataSources.models.rest.searchProduct;

import com.google.gson.annotations.SerializedName;

public class Filter {

    @SerializedName("Search")
    public String search;
    @SerializedName("Group")
    public String group;
    @SerializedName("SubGroup")
    public String subGroup;
    @SerializedName("Category")
    public String category;
    @SerializedName("CategoryLevel")
    public String categoryLevel;
    @SerializedName("Manufacturer")
    public String manufacturer;
    @SerializedName("Brand")
    public String brand;
    @SerializedName("Assortment")
    public String assortment;
    @SerializedName("BrandTradis")
    public String brandTradis;
    @SerializedName("Promotions")
    public String promotions;
    @SerializedName("Sort")
    public String sort;
    /**
     * Declared as a String, not a boolean, so it takes whatever text the caller passes.
     */
    @SerializedName("Exists")
    public String exists;
    /**
     * Primitive boolean, so it can never be null and is false until setPromotionsOnly(true) is
     * called, unlike the String criteria.
     */
    @SerializedName("PromotionsOnly")
    public boolean promotionsOnly;
    @SerializedName("FilterType")
    public String filterType;
    @SerializedName("FilterValue")
    public String filterValue;
    @SerializedName("PreviousCategory")
    public String previousCategory;
    @SerializedName("OfferType")
    public String offerType;
    /**
     * Also a primitive boolean, so false is its value whenever setMarketOffer is not called.
     */
    @SerializedName("MarketOffer")
    public boolean marketOffer;
    @SerializedName("AssortmentNewList")
    public String assortmentNewList;

    /**
     * Setters are independent and can be chained in any order; calling one twice keeps the last
     * value.
     */
    public Filter setMarketOffer(boolean marketOffer) {
        this.marketOffer = marketOffer;
        return this;
    }

    public Filter setSearch(String search) {
        this.search = search;
        return this;
    }

    public Filter setGroup(String group) {
        this.group = group;
        return this;
    }

    public Filter setSubGroup(String subGroup) {
        this.subGroup = subGroup;
        return this;
    }

    public Filter setCategory(String category) {
        this.category = category;
        return this;
    }

    public Filter setCategoryLevel(String categoryLevel) {
        this.categoryLevel = categoryLevel;
        return this;
    }

    public Filter setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public Filter setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public Filter setAssortment(String assortment) {
        this.assortment = assortment;
        return this;
    }

    public Filter setBrandTradis(String brandTradis) {
        this.brandTradis = brandTradis;
        return this;
    }

    public Filter setPromotions(String promotions) {
        this.promotions = promotions;
        return this;
    }

    public Filter setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public Filter setExists(String exists) {
        this.exists = exists;
        return this;
    }

    public Filter setPromotionsOnly(boolean promotionsOnly) {
        this.promotionsOnly = promotionsOnly;
        return this;
    }

    public Filter setFilterType(String filterType) {
        this.filterType = filterType;
        return this;
    }

    public Filter setFilterValue(String filterValue) {
        this.filterValue = filterValue;
        return this;
    }

    public Filter setPreviousCategory(String previousCategory) {
        this.previousCategory = previousCategory;
        return this;
    }

    public Filter setOfferType(String offerType) {
        this.offerType = offerType;
        return this;
    }

    public Filter setAssortmentNewList(String assortmentNewList) {
        this.assortmentNewList = assortmentNewList;
        return this;
    }
}

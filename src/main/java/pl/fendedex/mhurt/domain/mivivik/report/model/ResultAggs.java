/*
 * Holds search result aggregates for reporting, namely a price range, the listed product ids and a
 * page count, under the Gson names priceMin, priceMax, product_ids and page_count. Each setter
 * returns this, so values can be chained into one expression.
 */
package pl.fendedex.mhurt.domain.mivivik.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultAggs {

    @SerializedName("priceMin")
    double priceMin;
    @SerializedName("priceMax")
    double priceMax;
    @SerializedName("product_ids")
    List<String> productsIds;
    @SerializedName("page_count")
    int pageCount;

    public double getPriceMin() {
        return priceMin;
    }

    public ResultAggs setPriceMin(double priceMin) {
        this.priceMin = priceMin;
        return this;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public ResultAggs setPriceMax(double priceMax) {
        this.priceMax = priceMax;
        return this;
    }

    public List<String> getProductsIds() {
        return productsIds;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to it appear when
     * this object is serialized.
     */
    public ResultAggs setProductsIds(List<String> productsIds) {
        this.productsIds = productsIds;
        return this;
    }

    public int getPageCount() {
        return pageCount;
    }

    public ResultAggs setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }
}

/*
 * Gson payload for an order report, holding a list of product ids under product_ids and a price.
 */
package pl.fendedex.mhurt.domain.mivivik.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderParams {
    @SerializedName("product_ids")
    List<String> products;
    @SerializedName("price")
    double price;

    public OrderParams(List<String> products, double price){
        this.products = products;
        this.price = price;
    }
}

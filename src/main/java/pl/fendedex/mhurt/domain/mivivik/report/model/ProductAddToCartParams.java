/*
 * Adds the amount and a price to the product id and listing position payload, serialized by Gson
 * as amount and price.
 */
package pl.fendedex.mhurt.domain.mivivik.report.model;

import com.google.gson.annotations.SerializedName;

public class ProductAddToCartParams extends ProductParams {

    @SerializedName("amount")
    double count;
    @SerializedName("price")
    float price;

    public ProductAddToCartParams(String wareId, double count, int position, float price) {
        super(wareId, position);
        this.count = count;
        this.price = price;
    }
}

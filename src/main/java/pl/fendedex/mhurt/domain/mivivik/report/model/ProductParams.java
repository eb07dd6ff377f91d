/*
 * Gson payload naming a product by ware id, sent as product_id, with its position in a listing
 * sent as listing_position.
 */
package pl.fendedex.mhurt.domain.mivivik.report.model;

import com.google.gson.annotations.SerializedName;

public class ProductParams {

    @SerializedName("product_id")
    String wareId;

    @SerializedName("listing_position")
    int position;

    public ProductParams(String wareId, int position) {
        this.wareId = wareId;
        this.position = position;
    }
}

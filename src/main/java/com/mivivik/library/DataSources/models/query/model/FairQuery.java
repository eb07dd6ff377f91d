/*
 * Holds one result row of ware id, promotion id, promotion price, discount and giveaway, which
 * FairQuery_QueryTable fills through the package-private fields.
 */
package com.mivivik.library.DataSources.models.query.model;

public class FairQuery {

    String wareId;
    String promotionId;
    double promotionPrice;
    double discount;
    double giveaway;

    public String getWareId() {
        return wareId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getGiveaway() {
        return giveaway;
    }


}

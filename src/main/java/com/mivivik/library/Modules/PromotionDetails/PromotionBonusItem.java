/*
 * Holds one free item granted by a promotion: name, unit price, granted count and GRO flag. Most
 * setters return this for chaining, but setCount returns nothing, so it cannot sit inside a chain.
 */
package com.mivivik.library.Modules.PromotionDetails;

public class PromotionBonusItem {
    String name;
    Double price;
    double count;
    boolean isGRO;

    public String getName() {
        return name;
    }

    public PromotionBonusItem setName(String name) {
        this.name = name;
        return this;
    }

    public Double getPrice() {
        return price;
    }

    public PromotionBonusItem setPrice(Double price) {
        this.price = price;
        return this;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public boolean isGRO() {
        return isGRO;
    }

    public PromotionBonusItem setGRO(boolean GRO) {
        isGRO = GRO;
        return this;
    }
}

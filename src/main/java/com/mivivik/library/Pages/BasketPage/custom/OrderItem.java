/*
 * A serializable value object for one order line: ware id, contractor id, quantity, and netto and
 * brutto prices. Each setter returns this, so a line can be built in one chain, such as
 * setWareId(...).setCount(2f).setNettoPrice(...).
 */
package com.mivivik.library.Pages.BasketPage.custom;

import java.io.Serializable;

public class OrderItem implements Serializable{
    String wareId;
    String contractorId;
    /**
     * Because count is a float, fractional quantities such as 0.5 can be stored.
     */
    float count;
    float nettoPrice;

    public String getWareId() {
        return wareId;
    }

    public OrderItem setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public String getContractorId() {
        return contractorId;
    }

    public OrderItem setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }

    public float getCount() {
        return count;
    }

    public OrderItem setCount(float count) {
        this.count = count;
        return this;
    }

    public float getNettoPrice() {
        return nettoPrice;
    }

    public OrderItem setNettoPrice(float nettoPrice) {
        this.nettoPrice = nettoPrice;
        return this;
    }

    public float getBruttoPrice() {
        return bruttoPrice;
    }

    public OrderItem setBruttoPrice(float bruttoPrice) {
        this.bruttoPrice = bruttoPrice;
        return this;
    }

    /**
     * bruttoPrice is declared after its accessors, but it is an ordinary field and is serialized
     * like the others.
     */
    float bruttoPrice;
}

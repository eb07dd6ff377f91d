/*
 * Plain mutable holder for one purchased product: index, name, auction date, quantity, unit price
 * and profit, all set and read through accessors.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

public class HistoryAuctionProduct {
    
    private String index;
    private String name;
    private String auctionDate;
    /**
     * The quantity is held as text rather than a number, so callers pass it already formatted.
     */
    private String purchasedQuantity;
    /**
     * Price and profit stay raw doubles; no rounding or currency is applied here.
     */
    private double quantityPrice;
    private double profit;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuctionDate() {
        return auctionDate;
    }

    public void setAuctionDate(String auctionDate) {
        this.auctionDate = auctionDate;
    }

    public String getPurchasedQuantity() {
        return purchasedQuantity;
    }

    public void setPurchasedQuantity(String purchasedQuantity) {
        this.purchasedQuantity = purchasedQuantity;
    }

    public double getQuantityPrice() {
        return quantityPrice;
    }

    public void setQuantityPrice(double quantityPrice) {
        this.quantityPrice = quantityPrice;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }
}

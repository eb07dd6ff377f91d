/*
 * Builds one order line for Gson from either a saved order position or a basket item, and computes
 * the line's net and gross totals in the constructor. The basket constructor also chooses the unit
 * price and decides whether a budget promotion id and budget price stay on the line or are
 * cleared. The header id starts empty and is filled in when OrderRequest.setElements receives the
 * line. The source objects are kept in transient fields, which OrderRequest's grouping reads to
 * match offer type and branch.
 */
package com.mivivik.library.DataSources.models.rest;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.BasketFairItem;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.verification.Conditions;

import java.io.IOException;

public class OrderRequestPostition {
    @SerializedName("TowarId")          String wareId;
    @SerializedName("Ilosc")            double count;

    @SerializedName("IloscOpakZbStr")   int containerCount;
    @SerializedName("PromocjaBudzetowaId") String promoBudId;
    @SerializedName("CenaBudzet")       double priceBud;
    @SerializedName("ZamNagId")         String orderNagId;
    @SerializedName("CenaNetto")        double nettoElement;

    @SerializedName("NewTypePromo")     String newTypePromo;
    @SerializedName("NewPromoId")       String newPromoId;
    @SerializedName("WartoscNetto")     double priceNetto;
    @SerializedName("WartoscBrutto")    double priceBrutto;
    @SerializedName("GroupId")          String groupId;
    @SerializedName("PromocjaId")       String deluxePromotionId;


    /**
     * Transient, so never sent; kept only for use inside the app, such as grouping by offer.
     */
    transient BasketItem item;
    transient OffersModel offers;

    /**
     * Saved positions carry no budget price, so priceBud is 0 and the totals use the model's net
     * price. Without a model, promoBudId is empty and the totals and nettoElement all stay 0.
     */
    public OrderRequestPostition(UserSavedOrderPosition usop) {
        this.offers = usop.getModel();
        containerCount = 0;
        if (usop.getModel() != null) {
            promoBudId = usop.getModel().getBudgetPromotionId();
        } else {
            promoBudId = "";
        }
        priceBud = 0;
        orderNagId = "";
        wareId = usop.getWareId();
        count = usop.getCount();

        if (usop.getModel() != null) {
            // Example: a net price of 12.5 times a count of 4 gives 50.0. The float cast means the
            // stored double keeps only float precision.
            priceNetto = (float) (usop.getModel().getNettoPrice() * usop.getCount());
            priceBrutto = (float) Tools.computeBruttoPrice(usop.getModel().getNettoPrice(), usop.getModel().getVat(), count);
        }


    }

    public OrderRequestPostition(BasketItem bi) {
        item = bi;
        offers = bi.getOffer();

        containerCount = 0;

        // The server-supplied budget promotion id wins. When it is null or empty, the offer's id
        // is used, or the empty string if there is no offer.
        promoBudId = bi.getBudgetPromotionIdFromServer();
        if (Util.nullOrEmpty(promoBudId)) {
            promoBudId = offers != null ? offers.getBudgetPromotionId() : "";
        }

        priceBud = bi.getBudgetPrice();
        orderNagId = "";
        wareId = bi.getWareId();
        count = bi.getCount();

        // Fair-basket items use the offer's fair net price and other items its ordinary net price;
        // with no offer the unit price is 0.
        if (bi.getOffer() != null) {
            if (bi instanceof BasketFairItem) nettoElement = bi.getOffer().getFairPriceNetto();
            else nettoElement = bi.getOffer().getNettoPrice();
        } else nettoElement = 0;

        // non-fair items are priced at the budget price when one is set
        double baseBudget = nettoElement;
        // Example: with nettoElement 10 and a budget price of 8, an ordinary item uses a base of
        // 8, while a fair item stays at 10. A budget price of 0 means there is none.
        if (!(bi instanceof BasketFairItem)) {
            if (priceBud != 0) {
                baseBudget = priceBud;
            }
        }

        int vat = offers != null ? offers.getVat() : 0;
        priceNetto = (float) (bi.getCount() * baseBudget);
        priceBrutto = (float) Tools.computeBruttoPrice(baseBudget, vat, count);
        groupId = bi.getGroupId();
        deluxePromotionId = bi.getGroupId();

        // A promotion id counts only when it is non-empty and not "0". A budget counts only when
        // it is set and strictly below the unit net price: a budget of 8 against 10 qualifies, 12
        // against 10 does not.
        boolean isBudgetPromo = Conditions.notNullOrEmpty(promoBudId) && !promoBudId.equals("0");
        final boolean budgetLowerThanFairPriceNetto = priceBud != 0 && nettoElement > priceBud;

        // Budget data stays only for non-fair items with a valid promotion and a lower budget. The
        // id is then reset to the server's value, which is empty when the offer fallback supplied
        // it, and reportIfError reports that case. Otherwise both are cleared, while the totals
        // above keep the price already chosen.
        if (isBudgetPromo && budgetLowerThanFairPriceNetto && !(bi instanceof BasketFairItem)) {
            priceBud = bi.getBudgetPrice();
            promoBudId = bi.getBudgetPromotionIdFromServer();
            reportIfError(bi, offers);

        } else {
            priceBud = 0;
            promoBudId = "";
        }
    }

    /**
     * Reports through the shared reporter only when the server gave no usable id (null, empty or
     * "0"), logging the contractor, user, ids and prices. Any exception while building or sending
     * the report is swallowed, so building a line doesn't fail because of it.
     */
    private void reportIfError(BasketItem bi, OffersModel offers) {
        try {
            if (bi.getBudgetPromotionIdFromServer() == null || "".equals(bi.getBudgetPromotionIdFromServer()) || "0".equals(bi.getBudgetPromotionIdFromServer())) {
                Tools.getReporter().reportException(new IOException("Order budget; " + "contractor: " + DataSource.CONTRACTOR.get() + "user: " + User.getInstance().getLog() +
                        " BudgetPromotionIdFromServer " + bi.getBudgetPromotionIdFromServer() + " fromOffer " + offers.getBudgetPromotionId() +
                        " budgetPrice " + bi.getBudgetPrice() +
                        " nettoOffer " + offers.getNettoPrice() +
                        " wareId " + bi.getWareId()));
            }
        } catch (Exception ignored) {

        }
    }

    public BasketItem getItem() {
        return item;
    }

    public OffersModel getOffers() {
        return offers;
    }

    public String getWareId() {
        return wareId;
    }

    public OrderRequestPostition setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public double getCount() {
        return count;
    }

    public int getContainerCount() {
        return containerCount;
    }

    public OrderRequestPostition setContainerCount(int containerCount) {
        this.containerCount = containerCount;
        return this;
    }

    public String getPromoBudId() {
        return promoBudId;
    }

    public OrderRequestPostition setPromoBudId(String promoBudId) {
        this.promoBudId = promoBudId;
        return this;
    }

    public double getPriceBud() {
        return priceBud;
    }

    /**
     * Takes an int, which is widened to the double field.
     */
    public OrderRequestPostition setPriceBud(int priceBud) {
        this.priceBud = priceBud;
        return this;
    }

    public String getOrderNagId() {
        return orderNagId;
    }

    public OrderRequestPostition setOrderNagId(String orderNagId) {
        this.orderNagId = orderNagId;
        return this;
    }

    public OrderRequestPostition setCount(double count) {
        this.count = count;
        return this;
    }

    public double getNettoElement() {
        return nettoElement;
    }

    /**
     * Overloaded for float and double; both store the value as a double.
     */
    public OrderRequestPostition setNettoElement(float nettoElement) {
        this.nettoElement = nettoElement;
        return this;
    }

    public double getPriceBrutto() {
        return priceBrutto;
    }

    public OrderRequestPostition setPriceBrutto(double priceBrutto) {
        this.priceBrutto = priceBrutto;
        return this;
    }

    public double getPriceNetto() {
        return priceNetto;
    }

    public OrderRequestPostition setPriceNetto(double priceNetto) {
        this.priceNetto = priceNetto;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public OrderRequestPostition setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getDeluxePromotionId() {
        return deluxePromotionId;
    }

    public OrderRequestPostition setDeluxePromotionId(String deluxePromotionId) {
        this.deluxePromotionId = deluxePromotionId;
        return this;
    }

    public String getNewTypePromo() {
        return newTypePromo;
    }

    public OrderRequestPostition setNewTypePromo(String newTypePromo) {
        this.newTypePromo = newTypePromo;
        return this;
    }

    public String getNewPromoId() {
        return newPromoId;
    }

    public OrderRequestPostition setNewPromoId(String newPromoId) {
        this.newPromoId = newPromoId;
        return this;
    }

    public OrderRequestPostition setNettoElement(double nettoElement) {
        this.nettoElement = nettoElement;
        return this;
    }
}

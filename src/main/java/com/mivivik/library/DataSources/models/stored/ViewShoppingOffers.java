/*
 * Maps one row of a view that joins each shopping list position (P) to its list (L) and to the
 * offers (O) whose wareId equals the position's wareId. Because both joins are inner, a position
 * with no list or no matching offer gives no row, and one with several offers gives several rows.
 * Promotion flags and ids are worked out on each call from raw strings by
 * OffersModelsExtraReadOnly, and the day-hit check is handed to DayHitsUtil.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import lombok.Getter;

public class ViewShoppingOffers extends OffersModel implements OffersExtra {

    // Shopping list positions joined with their list and the offer of the position's ware
    public static final Query QUERY = SQLite.select(
            DB.on("L", ShoppingList_Table.contractorId).as("contractorId"),
            DB.star("O"),
            DB.on("L", ShoppingList_Table.id).as("listId"),
            DB.on("P", ShoppingListPosition_Table.amount).as("amount"),
            DB.on("P", ShoppingListPosition_Table.id).as("positionId")
    ).from(ShoppingListPosition.class).as("P")
            .innerJoin(ShoppingList.class).as("L")
            .on(
                    DB.on("L", ShoppingList_Table.id).eq(DB.on("P", ShoppingListPosition_Table.shoppingList_id))
            ).innerJoin(ViewOffersModel.class).as("O")
            .on(
                    DB.on("O", ViewOffersModel_ViewTable.wareId).eq(DB.on("P", ShoppingListPosition_Table.wareId))
            );


    /**
     * amount, listId and positionId take the columns that QUERY aliases from P and L. wareId
     * always equals the position's wareId, because the join matches O.wareId to P.wareId.
     */
    double amount;
    long listId;
    String wareId;
    long positionId;

    public double getAmount() {
        return amount;
    }

    public long getListId() {
        return listId;
    }

    @Override
    public String getWareId() {
        return wareId;
    }

    public long getPositionId() {
        return positionId;
    }

    /**
     * The only setter here. It changes the amount held by this in-memory row object.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Getter
    String extContractorId;

    @Getter
    String extWareId;

    @Getter
    String extBestPromotionId;

    @Getter
    double extBestPromotionPrice;

    /**
     * Raw promotion-kinds string with no getter. Each of the three isExt...Promotion methods below
     * passes it to OffersModelsExtraReadOnly, so it is parsed again on every call.
     */
    String extAllKinds;

    @Override
    public boolean isExtPricePromotion() {
        return OffersModelsExtraReadOnly.isExtPricePromotion(extAllKinds);
    }

    @Override
    public boolean isExtMultiPromotion() {
        return OffersModelsExtraReadOnly.isExtMultiPromotion(extAllKinds);
    }

    @Override
    public boolean isExtPackagePromotion() {
        return OffersModelsExtraReadOnly.isExtPackagePromotion(extAllKinds);
    }

    @Getter
    int extPromotionsCount;

    @Getter
    String extSinglePromotionId;

    @Getter
    String extSinglePromotionKind;

    @Getter
    long extOrderDate;

    @Getter
    double extQuantity;

    @Override
    public boolean isDayHit() {
        // Passes this whole object to the DayHitsUtil singleton, so the answer comes from that
        // helper and not from a stored column.
        return DayHitsUtil.INSTANCE.isDayHit(this);
    }

    @Getter
    Double hitNettoPrice;
    @Getter
    Long hitDateTo;
    @Getter
    String hitPromotionName;
    @Getter
    String hitDescription;
    @Getter
    String hitPromotionId;
    @Getter
    String hitState;
    /**
     * These are boxed so a missing value stays null rather than 0. They have no Lombok getters and
     * are read through the overriding getShopLimitUnit and getShopLimitAmount below.
     */
    String hitShopLimitUnit;
    Double hitShopLimitAmount;

    @Override
    public String getShopLimitUnit() {
        return hitShopLimitUnit;
    }

    @Override
    public Double getShopLimitAmount() {
        return hitShopLimitAmount;
    }

    @Getter
    Double bulletinBenefit;
    @Getter
    String bulletinImage;
    @Getter
    Double bulletinPriceAfter;

    /**
     * Raw promotion-id string. getExtPromotionIds builds a fresh List from it through
     * OffersModelsExtraReadOnly each time it is called.
     */
    String extAllPromotions;

    @Getter
    String extSinglePromotionType;

    @Override
    public List<String> getExtPromotionIds() {
        return OffersModelsExtraReadOnly.getExtPromotionIds(extAllPromotions);
    }
}

/*
 * Maps one row of a view built like ViewShoppingOffers, but over the temporary list tables: each
 * TempShoppingListPosition (P) is joined to its TempShoppingList (L) and to the offers (O) with
 * the same wareId. The inner joins drop positions that lack a list or an offer and repeat a
 * position once per matching offer. Promotion flags, promotion ids and the day-hit state are
 * computed on request from raw fields and are not read as ready values.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Utility.DayHitsUtil;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import lombok.Getter;

public class ViewTempShoppingOffers extends OffersModel implements OffersExtra {

    // Temporary shopping list positions joined with their list and the offer of the position's ware
    public static final Query QUERY = SQLite.select(
            DB.on("L", TempShoppingList_Table.contractorId).as("contractorId"),
            DB.star("O"),
            DB.on("L", TempShoppingList_Table.id).as("listId"),
            DB.on("P", TempShoppingListPosition_Table.amount).as("amount"),
            DB.on("P", TempShoppingListPosition_Table.id).as("positionId")
    ).from(TempShoppingListPosition.class).as("P")
            .innerJoin(TempShoppingList.class).as("L")
            .on(
                    DB.on("L", TempShoppingList_Table.id).eq(DB.on("P", TempShoppingListPosition_Table.shoppingList_id))
            ).innerJoin(ViewOffersModel.class).as("O")
            .on(
                    DB.on("O", ViewOffersModel_ViewTable.wareId).eq(DB.on("P", TempShoppingListPosition_Table.wareId))
            );


    /**
     * These fields are filled from QUERY's aliases for the list id, the position amount and the
     * position id. wareId matches P.wareId through the join condition on O.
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
     * Changes only the amount on this loaded row object.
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
     * Unparsed kinds string with no getter. Each promotion-kind check below hands it to
     * OffersModelsExtraReadOnly on every call.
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
    String extSinglePromotionType;

    @Getter
    long extOrderDate;

    @Getter
    double extQuantity;

    @Override
    public boolean isDayHit() {
        // The day-hit decision is made by the DayHitsUtil singleton from this object, not from a
        // column of the view.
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
     * These are boxed so an absent limit reads as null, not 0. They are exposed only through the
     * two overriding getters below.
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
     * Raw promotion ids string. getExtPromotionIds parses it into a new List on each call.
     */
    String extAllPromotions;

    @Override
    public List<String> getExtPromotionIds() {
        return OffersModelsExtraReadOnly.getExtPromotionIds(extAllPromotions);
    }
}

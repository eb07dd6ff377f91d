/*
 * Holds one position of a temporary shopping list: a row id, an amount and a ware id that Gson
 * maps from the JSON keys Ilosc and TowarId, plus the owning ShoppingList.
 * TempShoppingListPosition_Table stores that list as its id and contractorId. The static setCount
 * writes to the ShoppingListPosition table rather than to this one.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class TempShoppingListPosition extends BaseModel{
    /**
     * Stays 0 until the model is inserted; the table adapter then writes the SQLite-assigned row
     * id here, and exists treats 0 or below as not stored.
     */
    long id;

    @SerializedName("Ilosc")
    protected double amount;

    ShoppingList shoppingList;

    @SerializedName("TowarId")
    protected String wareId;

    public void setShoppingList(ShoppingList shoppingList) {
        this.shoppingList = shoppingList;
    }

    public long getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public ShoppingList getShoppingList() {
        return shoppingList;
    }

    public String getWareId() {
        return wareId;
    }

    /**
     * Writes newCount into every ShoppingListPosition row with the item's list id, contractor id
     * and ware id. A null item does nothing.
     */
    public static void setCount(ViewShoppingOffers item, double newCount) {
        if (item == null)
            return;
        // The three conditions are ANDed, so only rows that match list, contractor and ware
        // together change; if none match, nothing is written.
        SQLite.update(ShoppingListPosition.class)
                .set(ShoppingListPosition_Table.amount.eq(newCount))
                .where(ShoppingListPosition_Table.shoppingList_id.eq(item.getListId()))
                .and(ShoppingListPosition_Table.shoppingList_contractorId.eq(item.getContractorId()))
                .and(ShoppingListPosition_Table.wareId.eq(item.getWareId()))
                .execute();
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }
}

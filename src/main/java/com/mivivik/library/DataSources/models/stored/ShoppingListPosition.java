/*
 * Stores one item of a shopping list: amounts, ware id, promotion and order, tied to its
 * ShoppingList through the two-column foreign key (shoppingList_id, shoppingList_contractorId).
 * Gson fills the serialized fields and skips the transient id and shoppingList, which DBFlow still
 * stores as the auto-increment key and the foreign key columns. setCount changes amounts directly
 * in the table without loading any models.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.sources.DB;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyAction;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = DB.class)
public class ShoppingListPosition extends BaseModel {

    public static final String ACTIVE = "A";
    @SerializedName("Ilosc")
    @Column
    protected double amount;

    @SerializedName("IloscZam")
    @Column
    protected double amountAdmin;

    @SerializedName("TowarId")
    @Column
    protected String wareId;

    @SerializedName("PromocjaId")
    @Column
    String promotionId;

    @SerializedName("Kolejnosc")
    @Column
    int order;

    /**
     * Assigned by SQLite on insert and 0 until then. The adapter's update, delete and exists() all
     * locate the row by this id.
     */
    @PrimaryKey(autoincrement = true)
    transient long id;

    /**
     * A stub relation: a loaded position gets a ShoppingList with only id and contractorId set.
     * NO_ACTION means deleting or changing a list does not cascade to its positions.
     */
    @ForeignKey(onDelete = ForeignKeyAction.NO_ACTION, onUpdate = ForeignKeyAction.NO_ACTION, stubbedRelationship = true,
            references = {
                    @ForeignKeyReference(columnName = "shoppingList_id", foreignKeyColumnName = "id"),
                    @ForeignKeyReference(columnName = "shoppingList_contractorId", foreignKeyColumnName = "contractorId")
            })
    transient ShoppingList shoppingList;

    public void setShoppingList(ShoppingList shoppingList) {
        this.shoppingList = shoppingList;
    }

    public long getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountAdmin() {
        return amountAdmin;
    }

    public ShoppingList getShoppingList() {
        return shoppingList;
    }

    public String getWareId() {
        return wareId;
    }

    /**
     * A null offer is ignored. Only amount changes, on every row of that list with that ware id,
     * for the list's own contractor.
     */
    public static void setCount(ViewShoppingOffers offer, double count) {
        if (offer == null) return;

        // The update runs at once and touches no ShoppingListPosition objects already in memory,
        // such as a list's cached positions, so those keep their old amount.
        SQLite.update(ShoppingListPosition.class)
                .set(ShoppingListPosition_Table.amount.eq(count))
                .where(ShoppingListPosition_Table.shoppingList_id.eq(offer.getListId()))
                .and(ShoppingListPosition_Table.shoppingList_contractorId.eq(offer.getContractorId()))
                .and(ShoppingListPosition_Table.wareId.eq(offer.getWareId()))
                .execute();
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public int getOrder() {
        return order;
    }
}

/*
 * Wraps a server reply that carries one shopping list. The getter returns the list as received,
 * even when success is false or the list is null.
 */
package com.mivivik.library.DataSources.models.rest;

import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.google.gson.annotations.SerializedName;

public class ShoppingListResponse {

    @SerializedName("Success")
    public boolean success;

    @SerializedName("Data")
    public ShoppingList shoppingList;

    public boolean isSuccess() {
        return success;
    }

    public ShoppingList getShoppingList() {
        return shoppingList;
    }
}

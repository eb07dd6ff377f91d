/*
 * Wraps a server reply whose data is a list of shopping lists. getAdminShoppingList returns that
 * list only when success is true and the list is present, and otherwise a new empty list.
 */
package com.mivivik.library.DataSources.models.rest;

import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListHeadersResponse {

    @SerializedName("Success")
    public boolean success;

    @SerializedName("Data")
    public List<ShoppingList> adminHeaders;

    public boolean isSuccess() {
        return success;
    }

    public List<ShoppingList> getAdminShoppingList() {
        return success && adminHeaders != null ? adminHeaders : new ArrayList<>();
    }
}

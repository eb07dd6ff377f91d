/*
 * Defines the view and presenter contract for the shopping lists overview: the presenter prepares
 * or syncs the lists, and the view gets the lists as two separate groups plus request lifecycle
 * callbacks.
 */
package com.mivivik.library.Modules.shopping_lists.view;

import com.mivivik.library.DataSources.models.stored.ShoppingList;

import java.util.List;

public interface ShoppingListsContract {

    interface View {
        void onRequestStart();

        void prepareShoppingLists(List<ShoppingList> myShoppingLists, List<ShoppingList> abstractWorkersShoppingLists);

        void onSuccess();

        void onFailure();

        void onAdminListFetched();

        void onFinish();
    }

    interface Presenter {
        void prepareShoppingLists();
        void syncShoppingLists();
    }


}

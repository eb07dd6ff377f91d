/*
 * Defines the view and presenter contract for a screen showing one shopping list: the presenter
 * removes items, changes amounts, saves or deletes the list, and the view is told when a request
 * starts and when an update succeeds.
 */
package com.mivivik.library.Modules.shopping_lists.view;

import com.mivivik.library.DataSources.models.stored.ShoppingList;

public interface ShoppingListContract {

    interface View {
        void onRequestStarted();

        void onShoppingListUpdate();

        void onShoppingListUpdateSuccess(ShoppingList shoppingList);
        void deleteShoppingListButtonClick();
        void saveShoppingListButtonClick();
    }

    interface Presenter {
        void deleteItemFromShoppingList(String ean);
        /**
         * Items are addressed by list id plus EAN, and the amount is a double, so fractional
         * quantities pass through.
         */
        void changeItemAmount(long shoppingListId, String ean, double amount);
        void saveShoppingList();
        void showDeleteShoppingList(long shoppingListId);
    }


}

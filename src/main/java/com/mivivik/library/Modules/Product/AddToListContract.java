/*
 * Declares the two sides of the add-to-shopping-list screen. The presenter takes the user's list
 * choice and reports back through online-success, online-failure or offline-success callbacks. The
 * view receives the candidate lists, hides its progress overlay, and closes itself.
 */
package com.mivivik.library.Modules.Product;

import com.mivivik.library.DataSources.models.stored.ShoppingList;

import java.util.List;

interface AddToListContract {

    interface Presenter {
        void addItemToList(long shoppingListId, String wareId);

        void prepareShoppingListsRv(String wareId);

        void onSuccessfulAddOnline(long shoppingListId, String wareId);

        void onFailureAddOnline(long shoppingListId);

        void onSuccessfulAddOffline(long shoppingListId, String wareId);

    }

    interface View {
        void dismiss();

        void prepareShoppingListsRv(List<ShoppingList> shoppingLists);

        void hideProgressBar();
    }
}

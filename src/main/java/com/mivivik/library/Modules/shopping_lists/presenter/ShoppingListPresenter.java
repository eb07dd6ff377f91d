/*
 * Edits one temporary shopping list. initListItem or prepareNewListItem must run first to load the
 * TempShoppingList that saveShoppingList and deleteItemFromShoppingList read. Saving validates the
 * name first. When online, it sends the list to the server and the view hears back through the
 * repository; when offline, it stores the list locally and reports success at once. Amount changes
 * and whole-list deletion go straight to ShoppingListRepository with the ids they are given.
 */
package com.mivivik.library.Modules.shopping_lists.presenter;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.DataSources.models.stored.TempShoppingList;
import com.mivivik.library.Modules.Offer.shopping.AdapterState;
import com.mivivik.library.Modules.shopping_lists.model.ShoppingListRepository;
import com.mivivik.library.Modules.shopping_lists.view.ShoppingListContract;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;

public class ShoppingListPresenter implements ShoppingListContract.Presenter {

    private ShoppingListRepository repository;
    private ShoppingListContract.View view;

    private TempShoppingList shoppingListItem;

    public ShoppingListPresenter(ShoppingListContract.View view) {
        this.view = view;
        repository = new ShoppingListRepository();
    }

    @Override
    public void saveShoppingList() {
        // The name check runs first and takes the list's id. An invalid name stops the save here,
        // before the emptiness check.
        if (!repository.hasValidListName(shoppingListItem.getName(), shoppingListItem.getId())) {
            InfoDialog.show(R.string.invalid_shopping_list_name);
            return;
        }

        if (!Conditions.nullOrEmpty(shoppingListItem.getName())) {
            // Online, the view itself is passed to the repository as the listener, so the result
            // arrives later. Offline, success is reported right away.
            if (NetUtil.isDeviceOnline(IM.context(), false)) {
                view.onRequestStarted();
                repository.updateShoppingList(shoppingListItem, view);
            } else {
                repository.updateShoppingOffline(shoppingListItem);
                view.onShoppingListUpdateSuccess(shoppingListItem);
            }

            // Reported on both paths, before the online request has completed.
            Tools.getReporter().reportCreatedShoppingList(shoppingListItem.getName());

        } else {
            InfoDialog.show(R.string.invalid_shopping_list);
        }
    }

    @Override
    public void deleteItemFromShoppingList(String wareID) {
        repository.deleteItemFromTempShoppingList(shoppingListItem.getId(), wareID);
        view.onShoppingListUpdate();
    }

    /**
     * The list is deleted only when the user confirms. The negative button has no action attached.
     */
    @Override
    public void showDeleteShoppingList(final long listId) {
        InfoDialog.create().setMessage(R.string.delete_shopping_list)
                .setPositive(R.string.yes, new IAction() {
                    @Override
                    protected void performAction(View view, ActionWrapper wrapper) {
                        repository.deleteShoppingList(listId);
                    }
                })
                .setNegative(R.string.no, null)
                .show();
    }

    @Override
    public void changeItemAmount(long idList, String wareID, double amount) {
        repository.changeItemAmount(idList, wareID, amount);
    }

    public TempShoppingList getShoppingListItem() {
        return shoppingListItem;
    }

    public void initListItem(long id) {
        shoppingListItem = repository.provideTempShoppingListItem(id);
    }

    /**
     * Builds a new temp list from the list with copyShoppingListId and the given adapter state.
     */
    public void initListItem(long copyShoppingListId, AdapterState adapterState) {
        shoppingListItem = repository.prepareTempShoppingList(copyShoppingListId, adapterState);
    }

    /**
     * Starts an empty temp list. When wareId is non-empty, the list is seeded with that one ware
     * at amount 0.
     */
    public void prepareNewListItem(String wareId) {
        shoppingListItem = repository.prepareNewTempShoppingList();
        if(!Conditions.nullOrEmpty(wareId)){
            repository.addItemToTempList(shoppingListItem, wareId, 0d);
        }
    }
}

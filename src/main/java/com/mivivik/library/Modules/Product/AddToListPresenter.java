/*
 * Coordinates adding a ware to a shopping list. It offers only the user's lists that do not
 * already hold the ware. When adding, it picks the repository's immediate call if the device is
 * online and its offline call otherwise. Each outcome is shown in an info dialog: success closes
 * the view, while online failure only hides the progress overlay so the user can try again.
 */
package com.mivivik.library.Modules.Product;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.AuctionInfoDialog;
import com.mivivik.library.Modules.shopping_lists.model.AddToListRepository;
import com.mivivik.library.Modules.shopping_lists.model.ShoppingListsRepository;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.inverce.mod.core.IM;

import java.util.List;

class AddToListPresenter implements AddToListContract.Presenter {

    private AddToListRepository repository;
    private AddToListContract.View view;

    public AddToListPresenter(AddToListContract.View view) {
        this.view = view;
        this.repository = new AddToListRepository();
    }

    private void showResultInfoDialog(String message) {
        AuctionInfoDialog.newInstance(IM.resources().getString(R.string.add_item_to_list), message).show();
    }

    @Override
    public void onSuccessfulAddOnline(long shoppingListId, String wareId) {
        // Looks the list up by id to name it in the message, so the id must belong to an existing
        // list.
        String listName = repository.provideShoppingListItem(shoppingListId).getName();
        showResultInfoDialog(IM.resources().getString(R.string.shopping_list_saved_successfully, listName));

        view.dismiss();
    }

    @Override
    public void onFailureAddOnline(long shoppingListId) {
        view.hideProgressBar();
        String listName = repository.provideShoppingListItem(shoppingListId).getName();
        showResultInfoDialog(IM.resources().getString(R.string.shopping_list_saved_not_successfully, listName));
    }

    @Override
    public void onSuccessfulAddOffline(long shoppingListId, String wareId) {
        showResultInfoDialog(IM.resources().getString(R.string.product_added_to_shopping_list));

        view.dismiss();
    }

    @Override
    public void prepareShoppingListsRv(String wareId) {
        // Removes lists that already contain the ware, so the user is only offered lists where
        // adding changes something.
        List<ShoppingList> shoppingLists = Stream.of(new ShoppingListsRepository().provideShoppingUserLists())
                .filter(list -> !repository.isItemSavedInList(list.getId(), wareId))
                .toList();

        view.prepareShoppingListsRv(shoppingLists);
    }

    @Override
    public void addItemToList(long listId, String wareId) {
        // The online path reports its result later through the success and failure callbacks. The
        // offline path reports success as soon as the repository call returns, with no failure
        // branch.
        if (NetUtil.isDeviceOnline(IM.context(), false)) {
            repository.addItemToShoppingListImmediately(listId, wareId, () -> onSuccessfulAddOnline(listId, wareId), () -> onFailureAddOnline(listId));
        } else {
            repository.addItemToShoppingListOffline(listId, wareId);
            onSuccessfulAddOffline(listId, wareId);
        }
    }
}

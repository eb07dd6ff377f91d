/*
 * Adds a ware to a stored shopping list, either through the server first or only locally with a
 * sync mark. Both paths end in one private helper that writes a position with amount zero, linked
 * to the local list row.
 */
package com.mivivik.library.Modules.shopping_lists.model;

import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.RodoSuccessResponse;
import com.mivivik.library.Utility.GenericDefaultCallback;
import com.inverce.mod.core.IM;

import retrofit2.Call;
import retrofit2.Response;

public class AddToListRepository extends ShoppingListRepository {
    /**
     * Posts the ware from a background task. The local position is written and ifPositive runs
     * only when the HTTP call succeeds, the body is present and it reports success. Any other
     * response shows the error message and runs ifNegative, as does a transport failure once the
     * base class has handled it.
     */
    public void addItemToShoppingListImmediately(long listId, String wareId, Runnable ifPositive, Runnable ifNegative) {
        IM.onBg().execute(() -> {
            Rest.apiOnline().addProductToList(listId, wareId,"0,0").enqueue(new GenericDefaultCallback<RodoSuccessResponse>() {
                @Override
                public void onResponse(Call<RodoSuccessResponse> call, Response<RodoSuccessResponse> response) {
                    super.onResponse(call, response);
                    RodoSuccessResponse output = response.body();
                    if (response.isSuccessful() && output != null && output.isSuccess()) {
                        addItemToActualList(listId, wareId);
                        ifPositive.run();
                    } else {
                        showErrorMessage();
                        ifNegative.run();
                    }
                }

                // The base class's no-argument hook is left empty; every outcome is handled in the
                // two-argument onResponse above.
                @Override
                protected void onResponse() {}

                @Override
                public void onFailure(Call<RodoSuccessResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ifNegative.run();
                }
            });
        });
    }

    /**
     * The list must already exist locally: its row is fetched and marked for synchronisation, the
     * position is written, and then the list is saved again to store the mark.
     */
    public void addItemToShoppingListOffline(long listId, String wareId) {
        ShoppingList item = provideShoppingListItem(listId);

        item.setToSynchronise();
        addItemToActualList(listId, wareId);
        item.save();
    }

    /**
     * Fetches the list row again on every call to link the position, and the amount always starts
     * at zero.
     */
    private void addItemToActualList(long listId, String wareId) {
        ShoppingListPosition positionModel = new ShoppingListPosition();
        positionModel.setShoppingList(provideShoppingListItem(listId));
        positionModel.setAmount(0D);
        positionModel.setWareId(wareId);
        positionModel.save();
    }
}

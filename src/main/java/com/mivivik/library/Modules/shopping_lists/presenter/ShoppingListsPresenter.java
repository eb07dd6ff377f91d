/*
 * Drives the shopping-lists screen. It fills the view with admin and user lists from
 * ShoppingListsRepository, uploads pending lists through ShoppingListsSyncUtil and refreshes the
 * admin headers from the server. Progress is reported through the view's start, success, failure
 * and finish calls.
 */
package com.mivivik.library.Modules.shopping_lists.presenter;

import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.Modules.shopping_lists.model.ShoppingListsRepository;
import com.mivivik.library.Modules.shopping_lists.model.ShoppingListsSyncUtil;
import com.mivivik.library.Modules.shopping_lists.view.ShoppingListsContract;
import com.mivivik.library.Rest.NetUtil;
import com.inverce.mod.core.IM;
import com.inverce.mod.processing.Job;
import com.inverce.mod.processing.ProcessingQueue;
import com.inverce.mod.processing.QueueListenerAdapter;

import java.util.List;

public class ShoppingListsPresenter implements ShoppingListsContract.Presenter {
    private ShoppingListsContract.View view;
    private ShoppingListsRepository repository;

    public ShoppingListsPresenter(ShoppingListsContract.View view) {
        repository = new ShoppingListsRepository();
        this.view = view;
    }

    @Override
    public void prepareShoppingLists() {
        // Both lists are read synchronously from the local database.
        view.prepareShoppingLists(repository.provideShoppingAdminLists(), repository.provideShoppingUserLists());
    }

    @Override
    public void syncShoppingLists() {
        // Does nothing, not even onRequestStart, when no list is pending or the device is offline.
        if (repository.hasShoppingListsToSync() && NetUtil.isDeviceOnline(IM.context(), false)) {
            view.onRequestStart();
            (new ShoppingListsSyncUtil()).startRequests(new QueueListenerAdapter() {
                @Override
                public void onQueueFinished(ProcessingQueue queue) {
                    // Only a finished queue counts as success. Cancellation just ends the progress
                    // state.
                    view.onSuccess();
                    view.onFinish();
                }

                @Override
                public void onQueueCancelled(ProcessingQueue queue) {
                    view.onFinish();
                }

                @Override
                public void onJobFailure(ProcessingQueue queue, Job<?, ?> job, Exception e) {
                    // Failure is reported for each failed job, separately from the queue's finish
                    // or cancel callbacks.
                    view.onFailure();
                }
            }, repository.getUnsynchronisedShoppingLists());
        }
    }
    /**
     * Unlike syncShoppingLists, this does not check connectivity first. Both callback outcomes
     * call onFinish, so the progress state ends either way.
     */
    public void refreshAdminShoppingLists() {
        view.onRequestStart();

        repository.getShoppingListAdminHeaders(new ShoppingListsRepository.AdminHeadersCallback() {
            @Override
            public void onAdminListFetched(List<ShoppingList> lists) {
                view.onAdminListFetched();
                view.onFinish();
            }

            @Override
            public void onFailure() {
                view.onFinish();
            }
        });
    }
}

/*
 * Uploads unsynchronised shopping lists one at a time through a ProcessingQueue. After each
 * successful upload, the local copy is deleted and the lists returned by the server are saved
 * instead.
 */
package com.mivivik.library.Modules.shopping_lists.model;

import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.processing.ProcessingQueue;
import com.inverce.mod.processing.QueueListener;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class ShoppingListsSyncUtil {
    private ShoppingListRepository repository;

    /**
     * Jobs run one after another, not in parallel, and the queue is set to abort on a failed job.
     * The repository is created again on each call, before any job uses it.
     */
    public void startRequests(QueueListener listener, List<ShoppingList> list) {
        repository = new ShoppingListRepository();
        ProcessingQueue.create()
                .setAsynchronous(false)
                .setFailureAction(ProcessingQueue.FailureAction.ABORT)
                .process(this::processJob, list)
                .setListener(listener)
                .start();

    }
    private boolean processJob(ShoppingList item) throws Exception {
        boolean success;

        // The status is set before the request, so the uploaded copy carries "A".
        item.setStatus("A");

        // execute() blocks until the response arrives. The single item is sent as a one-element
        // list under the user's business unit.
        Response<List<ShoppingList>> response = Rest.apiOnline().createShoppingList(User.getInstance().getBusinessUnit(), Collections.singletonList(item)).execute();
        success = response.isSuccessful();
        if (success) {
            postOrderCleanup(item, response.body());
        }

        // A non-successful HTTP response returns false instead of throwing, and no cleanup runs.
        return success;
    }

    private void postOrderCleanup(ShoppingList sent, List<ShoppingList> lists) {
        // The uploaded local list is deleted before the server's returned lists are saved through
        // saveShoppingListIntoDb.
        sent.delete();
        repository.saveShoppingListIntoDb(lists);
    }
}

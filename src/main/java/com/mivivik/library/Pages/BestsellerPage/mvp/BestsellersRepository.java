/*
 * Loads bestseller lists for a main category and hands them to the consumer given at construction,
 * wrapped in BestsellerSyncData. The public retrieveBestsellers picks a server call for the
 * category, and getBestsellerList uses that call's URL as the key for stored rows: it reads stored
 * rows directly, or clears them and sends the call when a sync is needed. A successful response is
 * stamped, saved in one transaction, then read back by the same URL. currentCategory and lastCall
 * are shared between the sender and its callbacks, and a new request cancels the previous one.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Bestseller;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategoryMain;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerSyncData;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.core.functional.IConsumer;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BestsellersRepository implements Callback {
    private IConsumer<BestsellerSyncData> consumer;
    /**
     * Category of the most recently sent request; every callback reports this value, even for a
     * call that was made for another category.
     */
    private BestsellerCategoryMain currentCategory;
    /**
     * Kept only so the next request can cancel it.
     */
    private Call<List<Bestseller>> lastCall;

    public BestsellersRepository(IConsumer<BestsellerSyncData> consumer) {
        this.consumer = consumer;
    }

    @Override public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            // The callback is a raw Callback, so the body is cast unchecked to the list type.
            List<Bestseller> bestsellers = (List<Bestseller>) response.body();
            long syncTime = System.currentTimeMillis();
            String syncUrls = call.request().url().toString();
            for (Bestseller bestseller : bestsellers) {
                bestseller.setBestsellerId(UUID.randomUUID().toString());
                // All rows of one response share one sync time and the request URL, which is the
                // key later passed to the stored-data queries.
                bestseller.setSyncTime(syncTime);
                bestseller.setSyncUrl(syncUrls);
                bestseller.setContractorId(DataSource.CONTRACTOR.get());
            }

            // Rows are saved before the read-back below, which depends on them being in the
            // database.
            DB.executeTransaction(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Bestseller.class)).addAll(bestsellers).build());
            // A non-empty result is re-read through the true branch, which never touches the
            // network. The sync marker gets the current time. An empty result leaves the marker at
            // the -1 set before the request was sent.
            if (bestsellers.size() > 0) {
                getBestsellerList(currentCategory, call, true);
                User.LAST_BESTSELLER_SYNC_MS.setValue(System.currentTimeMillis());
            } else {
                consumer.accept(new BestsellerSyncData(new ArrayList<>(), currentCategory, false));
            }
        } else {
            // A failed status or a null body gives the consumer an empty list, so the page can
            // stop waiting, and then shows the server error dialog.
            consumer.accept(new BestsellerSyncData(new ArrayList<>(), currentCategory, false));
            showErrorDialog();
        }
    }

    private void showErrorDialog() {
        InfoDialog.show(R.string.server_error);
    }

    // When result is true the data was just stored, so it is read straight from the database;
    // otherwise the stored data is refreshed from the server if it needs a sync.
    private void getBestsellerList(BestsellerCategoryMain category, Call<List<Bestseller>> call, boolean result) {
        // Only the request URL is read here; when no sync is needed, the call object is never
        // sent.
        String syncUrl = call.request().url().url().toString();

        if (result) {
            List<Bestseller> data = Bestseller.retrieveBestsellersFromDb(syncUrl);
            BestsellerSyncData bestsellerSyncData = new BestsellerSyncData(
                    data,
                    category,
                    false);
            consumer.accept(bestsellerSyncData);
        } else {
            if (Bestseller.ifNeedSync(syncUrl)) {
                // Stale rows for this URL are removed and the marker is reset to -1. It stays at
                // -1 unless a non-empty response arrives.
                Bestseller.clearBestsellerDataFromDb(syncUrl);
                User.LAST_BESTSELLER_SYNC_MS.setValue(-1L);
                retrieveBestsellers(category, call);
            } else {
                List<Bestseller> data = Bestseller.retrieveBestsellersFromDb(syncUrl);
                BestsellerSyncData bestsellerSyncData = new BestsellerSyncData(
                        data,
                        category,
                        false);
                consumer.accept(bestsellerSyncData);
            }
        }
    }

    @Override public void onFailure(Call call, Throwable t) {
        // Cancellation comes from retrieveBestsellers replacing lastCall, so a superseded request
        // ends silently and its empty result cannot overwrite the newer one.
        if (call.isCanceled()) {
            return;
        }
        consumer.accept(new BestsellerSyncData(new ArrayList<>(), currentCategory, false));
        showErrorDialog();
    }

    private void retrieveBestsellers(BestsellerCategoryMain category, Call<List<Bestseller>> call) {
        // Set before enqueueing so the callbacks report the category of this request.
        currentCategory = category;
        if (lastCall != null) {
            lastCall.cancel();
        }
        lastCall = call;
        // Runs asynchronously, and this object receives onResponse or onFailure.
        call.enqueue(this);
    }

    public void retrieveBestsellers(BestsellerCategoryMain category, boolean result) {

        // With no current contractor the method returns, and nothing is passed to the consumer.
        Contractor contractor = Contractor.current();

        if (contractor == null) {
            return;
        }

        switch (category) {
            case YOUR_REGION: {
                getBestsellerList(category, Rest.apiOnline().getBestsellersMakro(contractor.getRegion()), result);
            } break;
            case POLAND: {
                getBestsellerList(category, Rest.apiOnline().getBestsellersPoland(), result);
            } break;
            case THIRD_TAB: {
                // For THIRD_TAB the user's flag picks the endpoint: the contractor's kmGroup when
                // false, its sector for the month variant when true.
                if (!User.getInstance().isEcm()) {
                    getBestsellerList(category, Rest.apiOnline().getBestsellersSector(contractor.getKmGroup()), result);
                } else {
                    getBestsellerList(category, Rest.apiOnline().getBestsellersSectorMonth(contractor.getSector()), result);
                }
            } break;
            // All three constants are handled above, so this branch never runs for current values.
            default:
                break;
        }
    }
}

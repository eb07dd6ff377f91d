/*
 * Refreshes the locally stored LastOrder rows from the server. The call from
 * OrderRepository.getLastOrderCall is enqueued, a successful body is parsed into LastOrder
 * objects, the stored rows are deleted and replaced with the parsed list, and the caller learns
 * the outcome through SimpleResponseListener.
 */
package com.mivivik.library.Modules.Offer;

import com.mivivik.library.DataSources.models.stored.LastOrder;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.OrderPage.OrderRepository;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LastOrderRepository {
    /**
     * Reports the outcome only: true means the stored rows were replaced, and false covers a
     * network failure, a non-success HTTP status and any exception while parsing or storing.
     */
    public interface SimpleResponseListener {
        void onResponse(boolean success);
    }

    public void refreshLastOrder(SimpleResponseListener listener) {
        Call lastOrderCall = OrderRepository.getLastOrderCall();

        lastOrderCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure never touches the stored rows, so the previous orders stay as
                // they were.
                listener.onResponse(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The parse and store work is handed to IM.onBg(); the outer catch covers a
                    // failure to submit it, and the inner catch covers a failure inside it.
                    IM.onBg().execute(() -> {
                        try {
                            if (!response.isSuccessful()) {
                                response.close();
                                listener.onResponse(false);
                                return;
                            }
                            List<? extends LastOrder> orders = Rest.parseArray(LastOrder.class, response.body().byteStream());
                            DB.executeTransaction(da -> {
                                // Old rows are deleted before the save, so a null or empty parsed
                                // list leaves the table empty and is still reported as success.
                                SQLite.delete().from(LastOrder.class).execute(da);

                                if (orders != null && orders.size() > 0) {
                                    DB.executeTransaction(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(LastOrder.class)).addAll(orders).build());
                                }
                            });
                            listener.onResponse(true);
                        } catch (Exception e) {
                            Log.exs(e);
                            listener.onResponse(false);
                        }
                    });
                } catch (Exception e) {
                    Log.exs(e);
                    listener.onResponse(false);
                }
            }
        });
    }
}

package com.mivivik.library.Modules.Order.list;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Modules.Order.callbacks.OnSuccessCallback;
import com.mivivik.library.R;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Utils class containing functionality for asynchronously fetching list of {@link Order}
 */
class OrderRetrievingCallback implements Callback<List<Order>> {
    private OnSuccessCallback<List<Order>> callback;
    private OnFailureCallback failureCallback;

	/**
	 * Constructor
	 *
	 * @param callback Reference to the {@link OnSuccessCallback} to be used
	 * @param failureCallback Reference to the {@link OnFailureCallback} to be used
	 */
    OrderRetrievingCallback(OnSuccessCallback<List<Order>> callback, OnFailureCallback failureCallback){
        this.callback = callback;
        this.failureCallback = failureCallback;
    }

	@Override
    public void onResponse(Call<List<Order>> call, Response<List<Order>> response) {
        if (response.isSuccessful()) {
            final List<Order> list = response.body();


            if (list != null) {
                // Delete and save share one transaction, so the stored orders are replaced as one
                // unit. onSuccess is called only after it completes, with the fetched list rather
                // than a reread.
                DatabaseDefinition database = FlowManager.getDatabase(DB.class);

                // Replace all stored orders with the fetched ones
                database.beginTransactionAsync(databaseWrapper -> {
                    SQLite.delete().from(Order.class).execute(databaseWrapper);
                    FastStoreModelTransaction
                            .saveBuilder(FlowManager.getModelAdapter(Order.class))
                            .addAll(list)
                            .build()
                            .execute(databaseWrapper);
                })
			            .success(transaction -> callback.onSuccess(list))
                        .execute();
            } else {
                // A successful response with an empty body counts as a failure. The failure
                // callback runs first, then the error dialog.
                failureCallback.onFailure();
                InfoDialog.show(R.string.error_occurred);
            }
        } else {
            failureCallback.onFailure();
            InfoDialog.show(R.string.error_occurred);
        }
	}

	@Override
    public void onFailure(Call<List<Order>> call, Throwable t) {
        // A call cancelled on pause is fetched again on resume, so it shows no error.
        if (call.isCanceled()) return;
        // Network or parsing errors take the same path as an empty body.
        failureCallback.onFailure();
        InfoDialog.show(R.string.error_occurred);
	}
}

/*
 * Base Retrofit callback that sends both outcomes into the subclass's no-argument onResponse hook.
 * On a transport failure it also shows the generic server-error dialog. Subclasses can pass an
 * AuctionBaseResponse to showErrorMessage to display the server's own message, falling back to the
 * generic text when that message is null or empty.
 */
package com.mivivik.library.Utility;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionBaseResponse;
import com.mivivik.library.R;
import com.inverce.mod.core.verification.Conditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class GenericDefaultCallback<T> implements Callback<T> {

    protected abstract void onResponse();


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Non-2xx statuses also arrive here and get no error dialog from this class.
        onResponse();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onResponse();
        showErrorMessage();
    }

    protected void showErrorMessage(AuctionBaseResponse auctionBaseResponse) {
        String message = auctionBaseResponse.getMessage();
        if (!Conditions.nullOrEmpty(message)) {
            InfoDialog.show(message);
        } else {
            showErrorMessage();
        }
    }

    protected void showErrorMessage() {
        InfoDialog.show(R.string.server_error);
    }
}

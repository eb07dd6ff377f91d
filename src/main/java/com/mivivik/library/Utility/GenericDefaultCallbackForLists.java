/*
 * Base Retrofit callback that runs the standardResponse hook first and then routes the result. A
 * successful response with a body goes to onSuccessfulResponse. A successful response with no
 * body, or a transport failure, shows the generic server error. An HTTP error status has its body
 * converted into ErrorBody, and the server's message is shown.
 */
package com.mivivik.library.Utility;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.ErrorBody;
import com.inverce.mod.core.verification.Conditions;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public abstract class GenericDefaultCallbackForLists<T> implements Callback<T> {

    protected abstract void standardResponse();
    protected abstract void onSuccessfulResponse(T model);


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Runs before any branching, so the hook fires on every path, including ones that end in
        // an error dialog.
        standardResponse();
        if (response.isSuccessful()) {
            // A 2xx with no body, such as a 204, is treated as an error instead of passing null to
            // the subclass.
            if (response.body() != null) {
                onSuccessfulResponse(response.body());
            } else {
                showDefaultErrorMessage();
            }
        } else {
            onFailureResponse(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        standardResponse();
        showDefaultErrorMessage();
    }

    private void showErrorMessage(String errorMessage) {
        if (!Conditions.nullOrEmpty(errorMessage)) {
            InfoDialog.show(errorMessage);
        } else {
            showDefaultErrorMessage();
        }
    }

    private void showDefaultErrorMessage() {
        InfoDialog.show(R.string.server_error);
    }

    private void onFailureResponse(Response<T> response) {
        try {
            Converter<ResponseBody, ErrorBody> errorConverter =
                    Rest.prepareErrorConverter(ErrorBody.class);
            // Only an IOException from conversion is caught. Otherwise the message from
            // getErrorMessage decides the dialog, and a null or empty message falls back to the
            // default server error.
            ErrorBody errorBody = errorConverter.convert(response.errorBody());
            showErrorMessage(errorBody.getErrorMessage());
        } catch (IOException e) {
            showDefaultErrorMessage();
        }
    }
}

/*
 * Handles a Retrofit call that returns a list of ConfirmOrderRequest. A successful response goes
 * to the success consumer. Any unsuccessful response or transport failure first notifies the
 * failure callback and then shows an error dialog. In edit mode the error body is never read and
 * the edit-failure dialog appears. Otherwise the body is converted to ErrorBody with the default
 * Retrofit converter, and its message is shown when it has one.
 */
package com.mivivik.library.Modules.Order.callbacks;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Modules.Order.details.model.ConfirmOrderRequest;
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderDialog;
import com.mivivik.library.Modules.Order.list.OnFailureCallback;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.ErrorBody;
import com.inverce.mod.core.verification.Conditions;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class GenericOrderConfirmationCallback implements Callback<List<ConfirmOrderRequest>> {
    private OnSuccessCallback<List<ConfirmOrderRequest>> onSuccess;
    private OnFailureCallback onFailure;
    private boolean isEditMode;

    public GenericOrderConfirmationCallback(boolean isEditMode, OnSuccessCallback<List<ConfirmOrderRequest>> onSuccess, OnFailureCallback onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.isEditMode = isEditMode;
    }

    @Override
    public void onResponse(Call<List<ConfirmOrderRequest>> call, Response<List<ConfirmOrderRequest>> response) {
        if (response.isSuccessful()) {
            // Retrofit can return a null body even for a successful response, and such a body is
            // passed on unchanged.
            onSuccess.onSuccess(response.body());
        } else {
            onFailure.onFailure();
            // Edit mode skips reading the error body, so server messages are never shown while
            // editing.
            if (isEditMode)
                showDefaultErrorDialog();
            else
                handleError(response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<List<ConfirmOrderRequest>> call, Throwable t) {
        onFailure.onFailure();
        showDefaultErrorDialog();
    }

    /**
     * Falls back to the default dialog when conversion yields null, the message is null or empty,
     * or conversion throws IOException or IllegalStateException.
     */
    private void handleError(ResponseBody responseBody) {
        Converter<ResponseBody, ErrorBody> errorConverter =
                Rest.getDefaultRetrofit().responseBodyConverter(ErrorBody.class, new Annotation[0]);
        try {
            ErrorBody error = errorConverter.convert(responseBody);
            if (error == null || Conditions.nullOrEmpty(error.getErrorMessage()))
                showDefaultErrorDialog();
            else
                showErrorDialog(error.getErrorMessage());
        } catch (IOException | IllegalStateException ignore) {
            showDefaultErrorDialog();
        }
    }

    /**
     * Both modes reach this from onFailure, and edit mode also reaches it from onResponse;
     * handleError calls it only outside edit mode.
     */
    private void showDefaultErrorDialog() {
        if (isEditMode)
            SimpleOrderDialog.editFailOrder();
        else
            InfoDialog.show(R.string.error, R.string.error_occurred);
    }

    private void showErrorDialog(String message) {
        InfoDialog.show(R.string.error, message);
    }
}

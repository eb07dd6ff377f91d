/*
 * OkHttp Callback that delivers a call's outcome to an IRestAsyncCompleted<String> listener,
 * either as the body text with a null exception or as a null result with a
 * ConnectionManagerException. Transport failures, non-2xx codes (as StatusCodeErrorException) and
 * exceptions while reading the body are all wrapped. The response body is closed in every case,
 * and errors from closing are ignored.
 */
package com.mivivik.library.Rest.interfaces;

import com.mivivik.library.Rest.model.ConnectionManagerException;
import com.inverce.mod.core.IM;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CallToIRestAsyncCompleted implements Callback {
    IRestAsyncCompleted<String> listener;

    public CallToIRestAsyncCompleted(IRestAsyncCompleted<String> listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        invokeListenerUI(null, new ConnectionManagerException(e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                invokeListenerUI(response.body().string(), null);
            } else {
                invokeListenerUI(null, new ConnectionManagerException.StatusCodeErrorException(response.code()));
            }
        } catch (Exception e) {
            invokeListenerUI(null, new ConnectionManagerException(e));
        } finally {
            try {
                response.body().close();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    private void invokeListenerUI(String result, ConnectionManagerException e) {
        // requestComplete runs through the executor from IM.onUi(), not directly on OkHttp's
        // callback thread.
        IM.onUi().execute(() -> listener.requestComplete(result, e));
    }
}

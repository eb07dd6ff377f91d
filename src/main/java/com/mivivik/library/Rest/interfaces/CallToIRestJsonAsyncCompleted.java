/*
 * OkHttp Callback that parses a successful body with Json.asJsonObjectForce and passes the
 * JSONObject to an IRestAsyncCompleted listener with a null exception. Failures, non-2xx codes (as
 * StatusCodeErrorException) and read or parse errors instead arrive as a null result with a
 * ConnectionManagerException. Every listener call goes through IM.onUi(), and the body is closed
 * after each response.
 */
package com.mivivik.library.Rest.interfaces;

import com.mivivik.library.Rest.model.ConnectionManagerException;
import com.mivivik.library.Utility.Json;
import com.inverce.mod.core.IM;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class CallToIRestJsonAsyncCompleted implements Callback {
    IRestAsyncCompleted<JSONObject> listener;
    public CallToIRestJsonAsyncCompleted(IRestAsyncCompleted<JSONObject> listener) {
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
                // Any exception from reading the body or from Json.asJsonObjectForce is caught
                // below and sent as a ConnectionManagerException with a null result.
                invokeListenerUI(Json.asJsonObjectForce(response.body().string()), null);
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

    private void invokeListenerUI(JSONObject result, ConnectionManagerException e) {
        IM.onUi().execute(() -> listener.requestComplete(result, e));
    }
}

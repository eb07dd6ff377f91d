/*
 * Retrofit Callback that turns a ResponseBody call into a JSONObject or a
 * ConnectionManagerException for an IRestAsyncCompleted listener, with the listener call run
 * through IM.onUi(). Success bodies go through Json.asJsonObjectForce, and non-2xx codes become
 * StatusCodeErrorException. Read or parse exceptions and transport Throwables are wrapped.
 */
package com.mivivik.library.Rest.interfaces;

import com.mivivik.library.Rest.model.ConnectionManagerException;
import com.mivivik.library.Utility.Json;
import com.inverce.mod.core.IM;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestCallToIRestJsonAsyncCompleted implements Callback<ResponseBody> {
    IRestAsyncCompleted<JSONObject> listener;
    public RestCallToIRestJsonAsyncCompleted(IRestAsyncCompleted<JSONObject> listener) {
        this.listener = listener;
    }

    private void invokeListenerUI(JSONObject result, ConnectionManagerException e) {
        IM.onUi().execute(() -> listener.requestComplete(result, e));
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful()) {
                invokeListenerUI(Json.asJsonObjectForce(response.body().string()), null);
            } else {
                invokeListenerUI(null, new ConnectionManagerException.StatusCodeErrorException(response.code()));
            }
        } catch (Exception e) {
            invokeListenerUI(null, new ConnectionManagerException(e));
        } finally {
            // The body is closed on every path, and exceptions from closing, such as when body()
            // returns null, are swallowed so they never reach the listener.
            try {
                response.body().close();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        invokeListenerUI(null, new ConnectionManagerException(t));
    }
}

/*
 * Logs the method, URL and status code of every non-2xx response as a warning. It returns the
 * response unchanged and leaves its body unread for callers.
 */
package com.mivivik.library.Rest.interceptors;

import com.inverce.mod.core.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReportErrorsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if(!response.isSuccessful() && response.code() > 200) {
            reportRequest(response);
        }
        return response;
    }

    private void reportRequest(Response response) {
        String url = response.request().url().toString();
        Log.w("", "request failure: %s:%s (%d)",
                response.request().method(), url, response.code());
    }
}

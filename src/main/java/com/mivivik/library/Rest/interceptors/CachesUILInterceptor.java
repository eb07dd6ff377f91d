/*
 * Serves GET responses from a disk cache keyed by the full URL and stores successful GET bodies
 * into it; non-GET calls pass straight through. A cached entry is used while Tools.Cache.available
 * reports it fresh within cacheLeaseTime. In that case the reply is built as a synthetic 200 JSON
 * response without touching the network. Blacklisted URLs and requests marked no-cache skip the
 * cache read, and blacklisted URLs also skip the write.
 */
package com.mivivik.library.Rest.interceptors;

import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CachesUILInterceptor implements Interceptor {

    /**
     * The freshness window passed to Tools.Cache.available on every lookup, in whatever units that
     * method expects.
     */
    private long cacheLeaseTime;

    public CachesUILInterceptor(long cacheLeaseTime) {
        this.cacheLeaseTime = cacheLeaseTime;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        // Blacklist matching ignores the query string, so every query variant of a listed path
        // bypasses the cache.
        boolean isBlackListed = Rest.getBlackList().contains(baseUrl(httpUrl));
        boolean noCache = request.cacheControl().noCache();

        if ("GET".equals(request.method())) {
            String cacheUrl = httpUrl.toString();
            boolean cachedUrlNonExp = false;

            if (!isBlackListed && !noCache) {
                cachedUrlNonExp = Tools.Cache.available(cacheUrl, cacheLeaseTime);
                if (cachedUrlNonExp) {
                    Response response = createResponseFromCache(cacheUrl, request);
                    if (response != null) {
                        return response;
                    }
                }
            }

            // Reached when the cache is skipped, stale or unreadable. When a fresh entry merely
            // failed to read, this network result does not overwrite it.
            Response standardResponse = chain.proceed(chain.request());

            if (isBlackListed || cachedUrlNonExp) {
                return standardResponse;
            }
            return saveResponseToCacheIfSuccessfull(cacheUrl, standardResponse);
        } else {
            return chain.proceed(request);
        }
    }

    private String baseUrl(HttpUrl httpUrl) {
        return httpUrl.scheme() + "://" + httpUrl.host() + httpUrl.encodedPath();
    }

    private Response saveResponseToCacheIfSuccessfull(String cacheUrl, Response standardResponse) {
        if (standardResponse.isSuccessful()) {
            try {
                // A response body can be read only once. It is therefore buffered into a string,
                // re-wrapped as a new JSON body for the caller, and the same bytes are written to
                // disk.
                String json = standardResponse.body().string();
                standardResponse = standardResponse.newBuilder().body(
                        ResponseBody.create(MediaType.parse("application/json"), json.getBytes())).build();

                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes());
                Tools.Cache.globalDiskCache().save(cacheUrl, byteArrayInputStream, null);
                byteArrayInputStream.close();
                Log.d("Url has been cached: " + cacheUrl);
            } catch (Exception e) {
                // Caching failures are only logged and never fail the call.
                Log.exs(e);
            }
        }
        return standardResponse;
    }

    private Response createResponseFromCache(String cacheUrl, Request request) {
        try {
            // Copies the whole cached file into memory and builds a 200 response with the request
            // attached. Any failure, such as a missing file, returns null so the caller falls back
            // to the network.
            FileInputStream fis = new FileInputStream(Tools.Cache.globalDiskCache().get(cacheUrl));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Tools.copy(fis, out);
            byte[] responseBody = out.toByteArray();
            fis.close();
            out.close();
            Log.d("Url has been read find cache: " + cacheUrl);
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("ok")
                    .header("X-Powered-By", "PHP/5.5.29")
                    .header("Cache-Control", "no-cache")
                    .header("Content-TypeML", "application/json")
                    .header("Content-Length", String.valueOf(responseBody.length))
                    .header("Content-Length-Org", String.valueOf(responseBody.length))
                    .header("Server", "lighttpd/1.4.37")
                    .header("Cache-Source", "FromCache")
                    .body(ResponseBody.create(MediaType.parse("application/json"), responseBody))
                    .build();
        } catch (Exception e) {
            Log.exs("Reading find cache failed", e);
        }
        return null;
    }

}

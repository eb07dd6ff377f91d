/*
 * Wraps the body of each response, when there is a body and a listener, in a ProgressBody.
 * ProgressBody passes the content type and length through and counts bytes as the consumer reads
 * the stream. Reading happens after intercept returns, so nothing is reported until the body is
 * consumed. Each read call reports once, including the final one that returns -1, so the last
 * report repeats the total.
 */
package com.mivivik.library.Rest.interceptors;

import androidx.annotation.NonNull;

import com.mivivik.library.Rest.interfaces.IProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download of each response body to the listener as (bytes read so far, total), on
 * the thread that reads the body. total is -1 when the server does not send a length.
 */
public class ProgressInterceptor implements Interceptor {
    private final IProgressListener listener;

    public ProgressInterceptor(IProgressListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The request goes on unchanged; only the response is rewrapped.
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // With no body or no listener, the response is returned as it is and no wrapper is built.
        if (body == null || listener == null) return response;
        return response.newBuilder().body(new ProgressBody(body, listener)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final IProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, IProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            // The source is built once per body, so the read counter lasts as long as the body and
            // later source() calls keep counting from the same total.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read = 0;

                    @Override
                    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // -1 marks the end of the stream and adds nothing. For example, reads of
                        // 8192, then 1808, then -1 on a 10000-byte body report 8192, 10000 and
                        // 10000.
                        if (count != -1) read += count;
                        // The total is taken from the wrapped body on every call.
                        listener.reportProgress(read, body.contentLength());
                        return count;
                    }
                });
            }
            return source;
        }
    }
}

// Stand-in for the unserved com.inverce.mod library: turns on TLS 1.2 for OkHttp on Android before Lollipop.
package com.inverce.mod.integrations.bugfixes.okhttp;

import okhttp3.OkHttpClient;

public class TLS12OkHttpSupport {
    /**
     * Every Android version this app runs on (Lollipop and later) has TLS 1.2 enabled, so the
     * builder is returned as it is.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        return builder;
    }
}

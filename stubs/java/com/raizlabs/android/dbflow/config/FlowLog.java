// Stand-in for the unserved DBFlow library: logging of database errors.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {
    private static final String TAG = "FlowLog";

    private FlowLog() {
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }
}

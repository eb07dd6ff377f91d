// A stand-in for the unserved Firebase Crashlytics SDK: nothing is reported.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    /**
     * Nothing is recorded; Crashlytics would send a non-fatal report.
     */
    public void recordException(@NonNull Throwable throwable) {
    }

    public void setCustomKey(@NonNull String key, String value) {
    }

    public void setUserId(@NonNull String identifier) {
    }
}

// A stand-in for the unserved Huawei AGConnect App Linking SDK: with no link service, the link the
// activity was started with is taken as it is.
package com.huawei.agconnect.applinking;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AGConnectAppLinking {
    private static final AGConnectAppLinking INSTANCE = new AGConnectAppLinking();

    @NonNull
    public static AGConnectAppLinking getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<ResolvedLinkData> getAppLinking(@NonNull Activity activity) {
        return Tasks.forResult(new ResolvedLinkData(activity.getIntent() == null ? null : activity.getIntent().getData()));
    }
}

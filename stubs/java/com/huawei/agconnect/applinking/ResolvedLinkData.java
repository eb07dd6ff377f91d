// A stand-in for the unserved Huawei AGConnect App Linking result.
package com.huawei.agconnect.applinking;

import android.net.Uri;

import androidx.annotation.Nullable;

public class ResolvedLinkData {
    private final Uri deepLink;

    ResolvedLinkData(Uri deepLink) {
        this.deepLink = deepLink;
    }

    @Nullable
    public Uri getDeepLink() {
        return deepLink;
    }

    public long getClickTimestamp() {
        return 0L;
    }

    @Nullable
    public String getInstallSource() {
        return null;
    }
}

/*
 * Static accessors for app and device details. They report the installed version name from the
 * package manager, the fixed platform name, the OS release and SDK level, and the device brand,
 * manufacturer and model. They also return the stored push token and identifiers held by
 * IdentityDocuments.INSTANCE.
 */
package com.mivivik.library.Utility;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.mivivik.library.IdentityDocuments;
import com.mivivik.library.Singletons.User.User;

public class AppInfo {

    public static String appVersion() {
        try {
            // Any exception during the package lookup, including one from the context call, is
            // caught, and the fixed string "1.0" is returned instead.
            PackageInfo packageInfo = Tools.getContext().getPackageManager().getPackageInfo(Tools.getContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception ex) {
            return "1.0";
        }
    }

    public static String system() {
        return "Android";
    }

    public static String fireBaseToken() {
        // Returns whatever User.FCM_TOKEN currently holds; no token is fetched here.
        return User.FCM_TOKEN.get();
    }

    public static String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int systemVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String phoneModel() {
        return Build.MODEL;
    }

    public static String advertisingId() {
        return IdentityDocuments.INSTANCE.getAdvertisingId();
    }

    public static String getUuidPerInstallation() {
        return IdentityDocuments.INSTANCE.getInstallationId();
    }
}

/*
 * Adds app-id and token headers to requests whose host is in perHost and leaves other requests
 * untouched. Each host maps to an AppInfo holding an app id and a hashed password. The token is
 * recomputed on every call as the MD5 hex of that password, a plus sign and the current UTC date,
 * so it changes once per day. EK can also swap its app id according to the user's business unit
 * through buToAppId.
 */
package com.mivivik.library.Rest.interceptors;

import android.annotation.SuppressLint;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.collections.MapMaker;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class MiviVikInterceptor implements Interceptor {

    /**
     * Maps a business unit to an app id. It is consulted only by AppInfo instances that were given
     * this map, which here is EK alone.
     */
    public static HashMap<String, String> buToAppId = (HashMap) MapMaker.New("ECT", "APP_ID_PLACEHOLDER_1")
            .put("ECM", "APP_ID_PLACEHOLDER_2").build();

    /**
     * These constants must stay above perHost and perAppId. Static fields initialize in textual
     * order, so moving them below would store nulls in those maps.
     */
    public static AppInfo EK = new AppInfo("APP_ID_PLACEHOLDER_1",
            toMD5("APP_ID_PLACEHOLDER_1"),
            buToAppId);

    public static AppInfo MINE = new AppInfo("APP_ID_PLACEHOLDER_3",
            toMD5("APP_PASSWORD_PLACEHOLDER"),
            null);

    public static AppInfo STG = new AppInfo("APP_ID_PLACEHOLDER_4",
            toMD5("APP_PASSWORD_PLACEHOLDER"),
            null);

    /**
     * Keys are bare host names matched exactly against request hosts, so ports and paths play no
     * part. Two of the hosts share EK.
     */
    public static HashMap<String, AppInfo> perHost = (HashMap) MapMaker.New(HttpUrl.parse("https://api-ect.example").host(), EK)
            .put(HttpUrl.parse("https://api-stg.example").host(), EK)
            .put(HttpUrl.parse(AppConfig.SERVER_EHURT_MINE).host(), MINE)
            .put(HttpUrl.parse("http://api-admin.example").host(), STG)
            .build();

    /**
     * Keyed by each AppInfo's base appId, not by the unit-specific id that getAppId may return.
     */
    public static HashMap<String, AppInfo> perAppId = (HashMap) MapMaker.New(EK.appId, EK)
            .put(MINE.appId, MINE)
            .put(STG.appId, STG)
            .build();

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        AppInfo appInfo = perHost.get(url.host());
        if (appInfo != null) {
            // addHeader appends, so a request that already carries app-id or token headers ends up
            // with two values for each.
            return chain.proceed(
                    chain.request()
                            .newBuilder()
                            .addHeader("app-id", appInfo.getAppId())
                            .addHeader("token", appInfo.token())
                            .build()
            );
        }
        return chain.proceed(chain.request());
    }

    public static class AppInfo {
        private final String appId;
        private final String appPassword;
        HashMap<String, String> buAppId;

        public AppInfo(String appId, String appPassword, HashMap<String, String> buAppId) {
            this.appId = appId;
            this.appPassword = appPassword;
            this.buAppId = buAppId;
        }

        public String getAppId() {
            // Without a map or a user unit, the base id is used. Otherwise the unit's mapped id is
            // preferred, and a unit missing from the map (where get returns null) falls back to
            // appId.
            if (buAppId != null) {
                String bu = User.getInstance().getBusinessUnit();
                if (bu != null) {
                    return Util.firstNonNull(buAppId.get(bu), appId);
                }
            }
            return appId;
        }

        public String token() {
            // appPassword is already an MD5 hex string, so this hashes that 32-character hex, a
            // plus sign and a yyyy-MM-dd date.
            return toMD5(appPassword + "+" + date());
        }
    }

    private static String date() {
        // A new formatter is created on each call and pinned to UTC, so the token's day rolls over
        // at UTC midnight whatever the device's time zone or locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("utc"));
        return sdf.format(System.currentTimeMillis());
    }

    public static String toMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));

            // Writes two hex characters per byte. The high nibble is masked after the shift to
            // undo sign extension: byte 0xA3 (-93) shifts to -6 and masks to 10, giving "a", and
            // the low nibble gives "3". Returns an empty string if MD5 or UTF-8 is unavailable.
            StringBuilder ret = new StringBuilder(bytes.length << 1);
            for (byte aByte : bytes) {
                ret.append(Character.forDigit((aByte >> 4) & 0xf, 16));
                ret.append(Character.forDigit(aByte & 0xf, 16));
            }
            return ret.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e("REST", "No such algorithm", e);
        } catch (UnsupportedEncodingException e) {
            Log.e("REST", "Unsupported encoding exception", e);
        }
        return "";
    }
}

/*
 * Static accessors over one private SharedPreferences file: a persistent random UUID, several
 * show-once flags, per-user credit-limit timestamps, and power-manager prompt settings. Each
 * show-once method reads a flag that defaults to false, writes true if it was unset, and returns
 * true. The first call therefore returns true and later calls return false until the data is
 * cleared. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.mivivik.library.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.Singletons.User.User;

import java.util.UUID;

public class SharedUtils {
    private static final String KEY_UUID = "KEY_UUID";

    private static final String KEY_SHOW_SPLASH = "KEY_SPLASH";
    private static final String KEY_SHOW_CREDIT_LIMIT_ONCE_A_DAY = "KEY_BASKET_DIALOG_ONCE_A_DAY";
    private static final String KEY_SHOW_CREDIT_LIMIT = "KEY_CREDIT_LIMIT";
    private static final String KEY_SHOW_BASKET_DIALOG = "KEY_BASKET_DIALOG";
    private static final String KEY_USER_CARD = "KEY_CARD_";

    public static final String KEY_SHOW_BARGAIN_ZONE = "KEY_SHOW_BARGAIN_ZONE";
    public static final String KEY_SHOW_BARGAIN_COLLAPSED = "KEY_SHOW_BARGAIN_COLLAPSED";
    private static final String KEY_SHOW_COMPLAINT_NEW_TOOLTIP = "KEY_SHOW_COMPLAINT_NEW_TOOLTIP";

    public static final String KEY_SHOW_ITEMS = "KEY_SHOW_ITEMS";
    private static final String KEY_SHOW_NOTIFICATIONS = "KEY_SHOULD_SHOW_NOTIFY";
    private static final String KEY_SHOULD_CLEAR_CACHE = "KEY_SHOULD_CLEAR_CACHE";
    public static final String KEY_FIRST_INSTALLATION = "KEY_FIRST_INSTALLATION";
    public static final String KEY_FIRST_PERMISSION_REQUEST_PREFIX = "KEY_FIRST_PERMISSION_REQUEST_PREFIX_";

    private static final String POWER_MANAGER_PROTECTION_REQUEST_LAST_REQUEST_TS = "POWER_MANAGER_PROTECTION_REQUEST_LAST_REQUEST_TS";
    private static final String POWER_MANAGER_PROTECTION_DONT_ASK_AGAIN = "POWER_MANAGER_PROTECTION_DONT_ASK_AGAIN";

    public static SharedPreferences getPreferences() {
        // Every accessor goes through here, so all keys live in the single LinteriAppLibPrefs
        // file.
        return Tools.getContext().getSharedPreferences("LinteriAppLibPrefs", Context.MODE_PRIVATE);
    }

    public static String getUuid() {
        SharedPreferences prefs = getPreferences();

        // An empty stored value is treated as missing: a random UUID is generated once, saved, and
        // returned on every later call.
        String uuid = prefs.getString(KEY_UUID, "");

        if (uuid.equals("")) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }

        return uuid;
    }



    public static boolean shouldShowSplashScreen() {
        SharedPreferences preferences = getPreferences();

        if (!preferences.getBoolean(SharedUtils.KEY_SHOW_SPLASH, false)) {
            preferences.edit().putBoolean(KEY_SHOW_SPLASH, true).apply();
            return true;
        }
        return false;
    }

    public static boolean shouldShowBasketInfoDialog() {
        SharedPreferences preferences = getPreferences();

        // The user login is appended to the key, so each login gets its own first-time flag.
        String key = KEY_SHOW_BASKET_DIALOG + User.getInstance().getUserLoginToPresent();

        if (!preferences.getBoolean(key, false)) {
            preferences.edit().putBoolean(key, true).apply();
            return true;
        }

        return false;
    }


    public static boolean shouldShowCreditLimitInfoDialogPerLogin() {
        SharedPreferences preferences = getPreferences();

        // Per-login flag, built the same way as the basket dialog key.
        String key = KEY_SHOW_CREDIT_LIMIT + User.getInstance().getUserLoginToPresent();
        if (!preferences.getBoolean(key, false)) {
            preferences.edit().putBoolean(key, true).apply();
            return true;
        }
        return false;
    }

    public static boolean shouldShowComplaintNewTooltip() {
        SharedPreferences preferences = getPreferences();

        // One global flag shared by all users.
        String key = KEY_SHOW_COMPLAINT_NEW_TOOLTIP;
        if (!preferences.getBoolean(key, false)) {
            preferences.edit().putBoolean(key, true).apply();
            return true;
        }
        return false;
    }

    private static String keyLastCreditLimit(int type) {
        // Concatenates prefix, login, contractor and type with no separators. Example: login "ab",
        // contractor "7", type 3 gives "KEY_CREDIT_LIMITab73". Timestamps are therefore kept per
        // login, contractor and dialog type.
        return KEY_SHOW_CREDIT_LIMIT + User.getInstance().getUserLoginToPresent()
                + DataSource.CONTRACTOR.get() + type;
    }

    public static long getLastDateOfCreditLimitDialogShown(int type) {
        SharedPreferences preferences = getPreferences();

        String key = keyLastCreditLimit(type);
        // 0 means the dialog has never been recorded for this key.
        return preferences.getLong(key, 0);
    }

    public static void setLstDateOfCreditLimitDialogShown(Long dateInMillis, int type) {
        SharedPreferences preferences = getPreferences();

        String key = keyLastCreditLimit(type);
        // The Long is unboxed for putLong, so a null date throws NullPointerException.
        preferences.edit().putLong(key, dateInMillis).apply();
    }

    public static boolean shouldShowNotifyScreen() {
        SharedPreferences preferences = getPreferences();

        if (!preferences.getBoolean(KEY_SHOW_NOTIFICATIONS, false)) {
            preferences.edit().putBoolean(KEY_SHOW_NOTIFICATIONS, true).apply();
            return true;
        }
        return false;
    }

    public static boolean shouldClearCache() {
        SharedPreferences preferences = getPreferences();

        // Returns true only on the first call, so a cache clear driven by it happens once per
        // preferences file.
        if (!preferences.getBoolean(KEY_SHOULD_CLEAR_CACHE, false)) {
            preferences.edit().putBoolean(KEY_SHOULD_CLEAR_CACHE, true).apply();
            return true;
        }
        return false;
    }

    /**
     * @return dateInMillis
     */
    public static long getPowerManagerProtectionLastRequestTs() {
        SharedPreferences preferences = getPreferences();

        // -1 means no request has been recorded yet.
        return preferences.getLong(POWER_MANAGER_PROTECTION_REQUEST_LAST_REQUEST_TS, -1);
    }

    public static void setPowerManagerProtectionLastRequestTs(long dateInMillis) {
        SharedPreferences preferences = getPreferences();

        preferences.edit().putLong(POWER_MANAGER_PROTECTION_REQUEST_LAST_REQUEST_TS, dateInMillis).apply();

    }

    public static boolean getPowerManagerProtectionDontAskAgain() {
        SharedPreferences preferences = getPreferences();
        // Stays false until setPowerManagerProtectionDontAskAgain stores a value.
        return preferences.getBoolean(POWER_MANAGER_PROTECTION_DONT_ASK_AGAIN, false);
    }

    public static void setPowerManagerProtectionDontAskAgain(boolean value) {
        SharedPreferences preferences = getPreferences();

        preferences.edit().putBoolean(POWER_MANAGER_PROTECTION_DONT_ASK_AGAIN, value).apply();

    }
}

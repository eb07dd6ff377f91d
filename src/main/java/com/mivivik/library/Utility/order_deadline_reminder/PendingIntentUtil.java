/*
 * Creates the PendingIntents for the reminder flow: the alarm broadcast that reaches
 * OrderDeadlineReminderBroadcastReceiver, and activity intents that open the app from a
 * notification. Request codes come from per-purpose counters in private SharedPreferences. Each
 * counter wraps inside its own range in RequestCode, so intents for different purposes never share
 * a code, and repeated calls rotate through each range.
 */
package com.mivivik.library.Utility.order_deadline_reminder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

public class PendingIntentUtil {

    private static final String SHARED_PREFS_NAME_PENDING_INTENT_UTIL = "com.mivivik.library.PendingIntentUtil"
            ;
    private static final String PREF_LAST_REQUEST_CODE = "PREF_LAST_REQUEST_CODE";
    private static final String PREF_ORDER_DEADLINE_REMINDER_BROADCAST_REQUEST_CODE = "PREF_ORDER_DEADLINE_REMINDER_BROADCAST_REQUEST_CODE";
    private static final String PREF_ORDER_DEADLINE_REMINDER_NOTIF_REQUEST_CODE = "PREF_ORDER_DEADLINE_REMINDER_NOTIF_REQUEST_CODE";

    /**
     * The ranges are inclusive: 1000..1999 for default notifications, 2100..2199 for alarm
     * broadcasts and 2200..2299 for reminder notifications. Cancelling broadcasts walks the whole
     * broadcast range.
     */
    interface RequestCode {
        int DEFAULT_MIN = 1000;
        int DEFAULT_MAX = 1999;
        int ORDER_DEADLINE_REMINDER_BROADCAST_MIN = 2100;
        int ORDER_DEADLINE_REMINDER_BROADCAST_MAX = 2199;
        int ORDER_DEADLINE_REMINDER_NOTIF_MIN = 2200;
        int ORDER_DEADLINE_REMINDER_NOTIF_MAX = 2299;
    }

    public static class OrderDeadlineReminderNotif{

        public static final String ACTION_ORDER_DEADLINE_REMINDER_NOTIF = "com.mivivik.library.ACTION_ORDER_DEADLINE_REMINDER_NOTIF";

        /**
         * Each call advances the reminder-notification counter; with nothing stored, the first
         * call gets 2201.
         */
        public static PendingIntent createPendingIntent (Context context) {
            return PendingIntent.getActivity(context,
                    createNextRequestCode(context, RequestCode.ORDER_DEADLINE_REMINDER_NOTIF_MIN,
                            RequestCode.ORDER_DEADLINE_REMINDER_NOTIF_MAX,
                            PREF_ORDER_DEADLINE_REMINDER_NOTIF_REQUEST_CODE),
                    createAppLaunchIntent(),
                    Flag.getFlag());
        }

    }

    public static class OrderDeadlineReminderBroadcast {
        public static final String ACTION_ORDER_DEADLINE_REMINDER_BROADCAST = "com.mivivik.library.ACTION_ORDER_DEADLINE_REMINDER_BROADCAST";
        public static final String EXTRA_SCHEDULE_TS = "EXTRA_SCHEDULE_TS";
        public static final String EXTRA_DELIVERY_SCHEDULE_ID = "EXTRA_DELIVERY_SCHEDULE_ID";

        /**
         * The action and the explicit receiver component identify the intent, and the two extras
         * are read back by the getters below. Since extras do not tell PendingIntents apart, only
         * the request code distinguishes up to 100 pending alarms.
         */
        public static PendingIntent createPendingIntent(Context context, long deliveryScheduleId, long scheduleTs) {
            Intent broadcastIntent = new Intent(context, OrderDeadlineReminderBroadcastReceiver.class);
            broadcastIntent.setAction(ACTION_ORDER_DEADLINE_REMINDER_BROADCAST);
            broadcastIntent.putExtra(EXTRA_SCHEDULE_TS, scheduleTs);
            broadcastIntent.putExtra(EXTRA_DELIVERY_SCHEDULE_ID, deliveryScheduleId);

            return PendingIntent.getBroadcast(context,
                    createNextRequestCode(context, RequestCode.ORDER_DEADLINE_REMINDER_BROADCAST_MIN,
                            RequestCode.ORDER_DEADLINE_REMINDER_BROADCAST_MAX,
                            PREF_ORDER_DEADLINE_REMINDER_BROADCAST_REQUEST_CODE),
                    broadcastIntent,
                    Flag.getFlag());
        }

        public static long getDeliveryScheduleId (Intent intent) {
            return intent.getLongExtra(EXTRA_DELIVERY_SCHEDULE_ID, -1);
        }

        public static long getScheduleTimestamp (Intent intent){
            return intent.getLongExtra(EXTRA_SCHEDULE_TS, -1);
        }

    }

    public static class Flag{
        public static  int getFlag () {
            // FLAG_IMMUTABLE exists from API 23, so older versions get FLAG_UPDATE_CURRENT alone,
            // which overwrites the extras of an existing matching PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_IMMUTABLE;
            }else{
                return  PendingIntent.FLAG_UPDATE_CURRENT;
            }
        }
    }

    public static class DefaultNotif {

        public static PendingIntent createDefaultUniquePendingIntent(Context context) {
            return PendingIntent.getActivity(context,
                    createUniqueRequestCode(context),
                    createAppLaunchIntent(),
                    Flag.getFlag());
        }

        /**
         * Same rotation as createNextRequestCode but under its own key: the first call gives 1001,
         * and after 1999 comes 1000.
         */
        private static int createUniqueRequestCode(Context context) {
            int requestCode =
                    getSharedPrefs(context).getInt(PREF_LAST_REQUEST_CODE,
                            RequestCode.DEFAULT_MIN) + 1;
            if (requestCode > RequestCode.DEFAULT_MAX) {
                requestCode = RequestCode.DEFAULT_MIN;
            }
            getSharedPrefs(context).edit().putInt(PREF_LAST_REQUEST_CODE, requestCode).apply();
            return requestCode;
        }
    }

    /**
     * Reads the last code (defaulting to min), adds one, wraps past max back to min, and stores
     * the result. For example, broadcasts start at 2101, and a stored 2199 yields 2100, so min
     * itself is returned only after a wrap.
     */
    private static int createNextRequestCode (Context context, int requestCodeMin, int requestCodeMax, String sharedPrefKey){
        int requestCode =
                getSharedPrefs(context).getInt(sharedPrefKey,
                        requestCodeMin) + 1;
        if (requestCode > requestCodeMax) {
            requestCode = requestCodeMin;
        }
        // apply writes to disk asynchronously but updates the in-memory value at once, so the next
        // call in the same process already sees this code.
        getSharedPrefs(context).edit().putInt(sharedPrefKey, requestCode).apply();
        return requestCode;
    }

    private static SharedPreferences getSharedPrefs(Context context){
        return context.getSharedPreferences(SHARED_PREFS_NAME_PENDING_INTENT_UTIL, Context.MODE_PRIVATE);
    }

    private static Intent createAppLaunchIntent() {
        // The app opens through whichever activity filters for this URI with ACTION_VIEW and
        // CATEGORY_DEFAULT.
        Uri uri = Uri.parse("fendedex://mhurt");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }
}
